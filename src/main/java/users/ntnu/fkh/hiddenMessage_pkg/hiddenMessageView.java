/*
 * Connects the simulation's model to a Swing window through named control variables: the
 * constructor registers the model, builds the frame, drawing panel, four text elements, two
 * buttons and a slider, then listens for changes to each model variable. Data flows both ways:
 * propagateValues copies model fields into the view, and read(String) copies one view variable
 * back into its model field. A flag per variable, cleared by blockVariable and set again by read
 * and reset, decides whether propagateValues may overwrite that variable. Construction order
 * matters: the model is reset before any element exists, and simulation resets stay suspended
 * until the second update.
 */
package users.ntnu.fkh.hiddenMessage_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementText;

/**
 * A class to display the views of the simulation
 */
class hiddenMessageView extends EjsControl implements View {
  /**
   * Kept so that propagateValues can push the simulation's current playing and paused states into
   * the view on every pass.
   */
  private hiddenMessageSimulation _simulation = null;
  /**
   * Taken from the simulation and cast to hiddenMessage; the constructor also stores this view in
   * the model's _view field, so the two reference each other.
   */
  private hiddenMessage _model = null;


// ------------------------------
// --------  variables   --------
// ------------------------------
  public Component  drawingFrame;
  /**
   * Filled by createControl with the objects behind the named elements, so they stay null until
   * createControl has run.
   */
  public DrawingPanel2D  drawingPanel;
  public ElementText  text;
  public ElementText  text2;
  public ElementText  text3;
  public ElementText  text32;
  public JPanel  buttonsPanel;
  public JButton  playPauseButton;
  public JButton  resetButton;
  public JSliderDouble  sliderv;

  /**
   * While a flag is true, propagateValues writes that model field into the view; blockVariable
   * makes it false, and read or reset makes it true again.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __v_canBeChanged__ = true;
  private boolean __clr_canBeChanged__ = true;
  private boolean __s_canBeChanged__ = true;
  private boolean __s2_canBeChanged__ = true;
  private boolean __s0_canBeChanged__ = true;
  private boolean __s1_canBeChanged__ = true;

  /**
   * Constructor
   */
  public hiddenMessageView(hiddenMessageSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (hiddenMessage) _simulation.getModel();
    _model._view = this;
    // Registering both targets under these names lets action strings such as
    // "_model._method_for_resetButton_action()" be resolved against the model.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before initialize and before the elements exist, so the first update
    // below pushes already-initialized values.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false);       // Stops calls to the simulation reset() method.
    // When the property is unset, new URL(null) throws, the exception is swallowed and the
    // codebase is left as it was.
    try { setUserCodebase( new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }
    update();         // Updates to propagate the modified model variables and so that they are not reset
    // Elements must be built on the Swing event thread; invokeAndWait blocks until createControl
    // finishes, so the update below already sees every element, and a failure or interruption only
    // prints a stack trace before construction goes on.
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try { SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); }
      }); 
      } catch(InvocationTargetException ive) { ive.printStackTrace(); 
      } catch(InterruptedException ie) { ie.printStackTrace(); }
    }
    addElementsMenuEntries();
    update();         // Updates to propagate the modified model variables
    setUpdateSimulation(true);       // Enables again calls to the simulation reset() method.
    // Each listener calls apply with its own variable name whenever that variable changes; there
    // is one for each of the 18 model variables.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("v","apply(\"v\")");
    addListener("clr","apply(\"clr\")");
    addListener("s","apply(\"s\")");
    addListener("s2","apply(\"s2\")");
    addListener("s0","apply(\"s0\")");
    addListener("s1","apply(\"s1\")");
  }

  /**
   * Does nothing; values come back into the model only through the named form below.
   */
  public void read() { }

  /**
   * Copies the single view variable named by _name into the model field of the same name and
   * unblocks it; a name matching none of the 18 branches changes nothing.
   */
  public void read(String _name) {
    if ("range".equals(_name)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("x".equals(_name)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("vx".equals(_name)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_name)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("v".equals(_name)) {
      // v is the only variable read as an int, because the slider bound to it runs from 0 to 255;
      // clr is read as a plain object and s, s2, s0, s1 as strings.
      _model.v = getInt("v");
      __v_canBeChanged__ = true;
    }
    if ("clr".equals(_name)) {
      _model.clr = getObject("clr");
      __clr_canBeChanged__ = true;
    }
    if ("s".equals(_name)) {
      _model.s = getString("s");
      __s_canBeChanged__ = true;
    }
    if ("s2".equals(_name)) {
      _model.s2 = getString("s2");
      __s2_canBeChanged__ = true;
    }
    if ("s0".equals(_name)) {
      _model.s0 = getString("s0");
      __s0_canBeChanged__ = true;
    }
    if ("s1".equals(_name)) {
      _model.s1 = getString("s1");
      __s1_canBeChanged__ = true;
    }
  }

  /**
   * The play and pause states are always written, so the play/pause button bound to _isPaused
   * follows the simulation; each model field is written only while its flag is true.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__range_canBeChanged__) {
      setValue("range",_model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin",_model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax",_model.ymax);
    }
    if (__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if (__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if (__x_canBeChanged__) {
      setValue("x",_model.x);
    }
    if (__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if (__vx_canBeChanged__) {
      setValue("vx",_model.vx);
    }
    if (__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if (__v_canBeChanged__) {
      setValue("v",_model.v);
    }
    if (__clr_canBeChanged__) {
      setValue("clr",_model.clr);
    }
    if (__s_canBeChanged__) {
      setValue("s",_model.s);
    }
    if (__s2_canBeChanged__) {
      setValue("s2",_model.s2);
    }
    if (__s0_canBeChanged__) {
      setValue("s0",_model.s0);
    }
    if (__s1_canBeChanged__) {
      setValue("s1",_model.s1);
    }
  }

  /**
   * Blocks only the variable named, so after blockVariable("x") the next propagateValues skips x
   * but still writes y and the others, until read("x") or reset clears the block.
   */
  public void blockVariable(String _name) {
    if ("range".equals(_name)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_name)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_name)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_name)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_name)) {
      __ymax_canBeChanged__ = false;
    }
    if ("t".equals(_name)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_name)) {
      __dt_canBeChanged__ = false;
    }
    if ("size".equals(_name)) {
      __size_canBeChanged__ = false;
    }
    if ("x".equals(_name)) {
      __x_canBeChanged__ = false;
    }
    if ("y".equals(_name)) {
      __y_canBeChanged__ = false;
    }
    if ("vx".equals(_name)) {
      __vx_canBeChanged__ = false;
    }
    if ("vy".equals(_name)) {
      __vy_canBeChanged__ = false;
    }
    if ("v".equals(_name)) {
      __v_canBeChanged__ = false;
    }
    if ("clr".equals(_name)) {
      __clr_canBeChanged__ = false;
    }
    if ("s".equals(_name)) {
      __s_canBeChanged__ = false;
    }
    if ("s2".equals(_name)) {
      __s2_canBeChanged__ = false;
    }
    if ("s0".equals(_name)) {
      __s0_canBeChanged__ = false;
    }
    if ("s1".equals(_name)) {
      __s1_canBeChanged__ = false;
    }
  }

  /**
   * Create all the elements of the visualization
   */
  private void createControl() {
    // Created hidden, 100 by 100, with no parent, and not kept in any field.
    addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window with a border layout; like every element below, it sets updateAfterModelAction()
    // as its second action.
    drawingFrame = (Component)
    addElement(new ControlFrame(), "drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size","536,470")
      .getObject();
    // The axis limits are bound by name to the model's xmin, xmax, ymin and ymax; autoscaling is
    // off so those limits hold, and square keeps equal scales on both axes.
    drawingPanel = (DrawingPanel2D)
    addElement(new ControlDrawingPanel(), "drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .getObject();
    // Values wrapped in percent signs are evaluated rather than taken literally: this text shows
    // s, its y comes from a model method, and its colour follows clr, which text2 shares.
    text = (ElementText)
    addElement(new ControlText2D(), "text")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("y","%_model._method_for_text_y()%")
      .setProperty("pixelSize","true")
      .setProperty("text","%s%")
      .setProperty("font","Monospaced,BOLD,40")
      .setProperty("lineColor","clr")
      .setProperty("fillColor","clr")
      .getObject();
    text2 = (ElementText)
    addElement(new ControlText2D(), "text2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("y","%_model._method_for_text2_y()%")
      .setProperty("pixelSize","true")
      .setProperty("text","%s2%")
      .setProperty("font","Monospaced,BOLD,40")
      .setProperty("lineColor","clr")
      .setProperty("fillColor","clr")
      .getObject();
    // Fixed at y=0 in black, so unlike text and text2 it does not follow clr.
    text3 = (ElementText)
    addElement(new ControlText2D(), "text3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("y","0")
      .setProperty("pixelSize","true")
      .setProperty("text","%s0%")
      .setProperty("font","Monospaced,BOLD,40")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .getObject();
    // Placed at ymax and anchored NORTH, so the smaller 25-point text is drawn hanging from the
    // top of the visible range.
    text32 = (ElementText)
    addElement(new ControlText2D(), "text32")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("y","ymax")
      .setProperty("pixelSize","true")
      .setProperty("text","%s1%")
      .setProperty("font","Monospaced,BOLD,25")
      .setProperty("elementposition","NORTH")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK")
      .getObject();
    buttonsPanel = (JPanel)
    addElement(new ControlPanel(), "buttonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","HBOX")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Which action runs depends on the state given by _isPaused, the variable propagateValues
    // refreshes on every pass.
    playPauseButton = (JButton)
    addElement(new ControlTwoStateButton(), "playPauseButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
      .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
      .getObject();
    resetButton = (JButton)
    addElement(new ControlButton(), "resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
      .setProperty("action","_model._method_for_resetButton_action()")
      .getObject();
    // Bound to v over 0 to 255 with format "v=0", so, for example, dragging to 128 shows v=128 and
    // runs the model's drag action.
    sliderv = (JSliderDouble)
    addElement(new ControlSlider(), "sliderv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","buttonsPanel")
      .setProperty("variable","v")
      .setProperty("minimum","0")
      .setProperty("maximum","255")
      .setProperty("format","v=0")
      .setProperty("dragaction","_model._method_for_sliderv_dragaction()")
      .getObject();
  }

  /**
   * Reapplies only the constant property values set in createControl; properties bound to
   * variables or expressions, such as minimumX or the text colours set to clr, are left to the
   * next propagation.
   */
  public void reset() {
    getElement("drawingFrame")
      .setProperty("title","Frame")
      .setProperty("visible","true");
    getElement("drawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    getElement("text")
      .setProperty("pixelSize","true")
      .setProperty("font","Monospaced,BOLD,40");
    getElement("text2")
      .setProperty("pixelSize","true")
      .setProperty("font","Monospaced,BOLD,40");
    getElement("text3")
      .setProperty("y","0")
      .setProperty("pixelSize","true")
      .setProperty("font","Monospaced,BOLD,40")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK");
    getElement("text32")
      .setProperty("pixelSize","true")
      .setProperty("font","Monospaced,BOLD,25")
      .setProperty("elementposition","NORTH")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","BLACK");
    getElement("buttonsPanel")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("playPauseButton")
      .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
      .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("resetButton")
      .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getElement("sliderv")
      .setProperty("minimum","0")
      .setProperty("maximum","255")
      .setProperty("format","v=0");
    // Every variable is unblocked so the next propagateValues rewrites all 18 from the model.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __s_canBeChanged__ = true;
    __s2_canBeChanged__ = true;
    __s0_canBeChanged__ = true;
    __s1_canBeChanged__ = true;
    // Called last, after the element properties and the flags have been restored.
    super.reset();
  }



}
