/*
 * Runs a small model whose single ODE only advances the time t by dt on each step, while a
 * constraint rebuilds clr as black with alpha v. The constructor creates hiddenMessageSimulation,
 * which builds the view and resets the model. _resetModel, _initializeModel, _stepModel and
 * _updateModel are the per-phase hooks, and they share the public fields with the view callbacks
 * at the end. Solvers are registered by page name in _privateOdesList, the same name that
 * _setPageEnabled and the lookup helpers use. Static helpers parse launch arguments, set resource
 * and library paths, and look up HTML pages per locale.
 */
package users.ntnu.fkh.hiddenMessage_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;

public class hiddenMessage extends Model {

  public hiddenMessageSimulation _simulation = null; // Needed for the main frame and the controls
  public hiddenMessageView _view             = null; // Easier access to the view
  public hiddenMessage _model                = this; // Easier access to the model

  // ***********************************
  // *   T R A N S L A T I O N         *
  // ***********************************

  static {
    __translatorUtil = new TranslatorUtil(); // Handle translations
  }
  /**
   * Maps a page code to its HTML page entries, one per locale. _addHtmlPageInfo fills it and
   * _getHtmlPageClassInfo reads it.
   */
  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<>(); // Navigation information

  /**
   * The set for a page code is registered on first use, before the locale is checked. When
   * getLocaleItem yields null, the code ends up with an empty set and no entry.
   */
  static public void _addHtmlPageInfo (String pageCode, String localeItem, String url, String pageName) {
    Set<HtmlPageInfo> localeSet = __htmlPagesMap.get(pageCode);
    if (localeSet==null) {
      localeSet = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageCode,localeSet);
    }
    LocaleItem lItem = LocaleItem.getLocaleItem(localeItem);
    if (lItem!=null) localeSet.add(new HtmlPageInfo(lItem,url,pageName));
  }

  /**
   * Scans the entries in HashSet order. An exact locale match returns at once; otherwise it
   * returns the last default-locale entry seen. It returns null when the code is unknown or has
   * neither kind of entry.
   */
  static public HtmlPageInfo _getHtmlPageClassInfo(String pageCode,LocaleItem current) {
    Set<HtmlPageInfo> localeSet = __htmlPagesMap.get(pageCode);
    if (localeSet==null) return null;
    HtmlPageInfo defaultInfo = null;
    for (HtmlPageInfo item: localeSet) {
      if (item.getLocaleItem().isDefaultItem()) defaultInfo = item; // Select the default (last resort)
      if (item.getLocaleItem().equals(current)) return item; // Select this item
    }
    return defaultInfo; // Select the default item (no exact language translation was found)
  }

  public HtmlPageInfo _getHtmlPageInfo (String pageCode,LocaleItem current) { return _getHtmlPageClassInfo(pageCode,current); }

  // --------------------------
  // Model information 
  // --------------------------

  static public String _getEjsModel () { return "/users/ntnu/fkh/hiddenMessage.ejs"; }
  static public String _getModelDirectory () { return "users/ntnu/fkh/"; }
  static public Dimension _getEjsAppletDimension () { return new Dimension(536,495); }
  static public Set<String> _getEjsResources () { return new HashSet<String>(); }
   
  // Common initialization of Model and Applet
  static public boolean _common_initialization (String[] args) {
    String modelLookAndFeel = null;
    boolean decorateFrame = true;

    if (args!=null) { // Parse 
      for (int i=0; i< args.length; i++) {
        // -_lookAndFeel takes the next argument as its value and skips it through ++i. The
        // decorate flags only take effect when a look and feel is also given.
        if (args[i].equals("-_lookAndFeel")) modelLookAndFeel = args[++i];
        else if (args[i].equals("-_decorateWindows")) decorateFrame = true;
        else if (args[i].equals("-_doNotDecorateWindows")) decorateFrame = false;
      }
    }
    if (modelLookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateFrame,modelLookAndFeel);

    ResourceLoader.addSearchPath("users/ntnu/fkh/");

    boolean propertiesFound = false;
    try {
      if (System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary("D:/EJS_4.3.7/bin/config/");
        propertiesFound = true;      
      }
    } 
    catch (Exception exc) {}; 
    // Set the default screen from the "screen" system property, if any
    try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) {}; 
    if (!propertiesFound)
      Simulation.setPathToLibrary("D:/EJS_4.3.7/bin/config/");

    return true;
  }


  // **************************************************************
  // *    C R E A T I O N   A S   A   S T A N D - A L O N E       *
  // **************************************************************

  
  static public void main(String[] args) {
    // On failure it returns quietly in launcher mode and exits with -1 otherwise.
    if (!_common_initialization(args)) if (OSPRuntime.isLauncherMode()) return; else System.exit(-1);
    new hiddenMessage(args);
  }
  /**
   * Builds the model with its main window named drawingFrame placed in the given frame, then
   * returns that window's component for embedding.
   */
  static public JComponent getModelPane (String[] args,javax.swing.JFrame frame) {
    if (!_common_initialization(args)) return null;
    hiddenMessage model = new hiddenMessage("drawingFrame",frame,null,null,args,true); // The arguments are also sent
    return (JComponent) model._getView().getComponent("drawingFrame");
  }


  /**
   * Passes no view name, frame, codebase, applet or arguments, and uses setAutoplayFirst false.
   */
  public hiddenMessage() { 
    this(null,null,null,null,null,false);
  }
  public hiddenMessage(String[] args) {
    this(null,null,null,null,args,true);
  }
  public hiddenMessage(String viewName,java.awt.Frame mainFrame,URL codebase,LauncherApplet applet,String[] args,boolean setAutoplayFirst) {

    // ----------------------------------
    // Some EJS dependent initializations
    // It makes the ControlWindow be initially hidden so location can be first set
    ControlWindow.setKeepHidden(true);
    // Do not allow comma as decimal separator
    __theArguments = args;
    // The applet is stored before the simulation is created, because the simulation constructor
    // calls _isApplet and _getApplet on this model.
    __theApplet = applet;
    NumberFormat theNumberFormat = NumberFormat.getInstance();
    if (theNumberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat) theNumberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // -----------------------------------------------------------------------

    // Create the simulation
    _simulation = new hiddenMessageSimulation(this,viewName,mainFrame,codebase,setAutoplayFirst);
    // ------------------------------
    // Easier access to the classes
    _view = (hiddenMessageView) _simulation.getView();
    // Arguments are processed only after the simulation and its view both exist.
    _simulation.processArguments (args);

    // ----------
    // Return from the "hide trick": we set the control visible if it should be
    // ----------
    ControlWindow.setKeepHidden(false);
  }

  // Method called by Easy Java Simulations to know which is the root of the generated code
  public String _getClassEjsModel () { return _getEjsModel(); }

  public Set<String> _getClassEjsResources () { return _getEjsResources(); }

  // Method called by Easy Java Simulations to know which is the root of the generated code
  public String _getClassModelDirectory () { return _getModelDirectory(); }

  // Method called by Easy Java Simulations to know which is the view object
  public View _getView () { return _view; }

  // Method called by Easy Java Simulations to know which is the simulation object
  public Simulation _getSimulation () { return _simulation; }

  /**
   * Asks for one model step per displayed frame; hiddenMessageSimulation passes this value to
   * setStepsPerDisplay.
   */
  public int _getPreferredStepsPerDisplay () { return 1; }

  // ***********************************
  // *       M O D E L   E D I T    *
  // ***********************************

public void _resetModel () {
    // Restores each public field to its declared start value. With range 2 the limits are -1..1
    // and size is 0.2. A new _ODE_evolution1 replaces the "Evol Page" entry in _privateOdesList,
    // so the lookup helpers reach the fresh solver.
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    range = 2;
    xmin = -range/2;
    xmax = range/2;
    ymin = -range/2;
    ymax = range/2;
    t = 0;
    dt = 0.05;
    size = range/10;
    x = 0;
    y = 0;
    vx = 5;
    vy = 0;
    v = 3;
    // Color's int constructor needs alpha in 0..255; v = 3 gives almost fully transparent black.
    clr = new Color(0,0,0,v);
    s = "Do you see : Good Luck!";
    s2 = "要幸福喔!";
    s0 = "將螢幕往後推超過45度";
    s1 = "Push the screen backward and watch the screen";
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers () {
    // Walks every solver registered in _privateOdesList, so any ODE added under another name is
    // initialised too.
    for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
  }

  public void _initializeModel () {
    __shouldBreak = false;
    _initializeSolvers();
  }

  public void _automaticResetSolvers () {
    // This only sets a flag; the solver reinitialises on its next step. resetSolver below works
    // the same way but requests the user-level reinitialise.
    _ODEi_evolution1.automaticResetSolver();
  }

  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
  }

  /**
   * The ODE step is what advances t, so disabling the Evol Page freezes t.
   */
  public void _stepModel () {
    __shouldBreak = false;
    // ***********************************
    // * S O L V E S   T H E   O D E s   *
    // ***********************************
    if (_isEnabled_evolution1)  _ODEi_evolution1.step();
  }
  public void _updateModel () {
    __shouldBreak = false;
    // Runs after each step while the constraints page is enabled, keeping clr in line with v.
    if (_isEnabled_constraints1) _constraints1();
    if(__shouldBreak) return;
  }
  public void _freeMemory () {
    // _resetModel must run before stepping again, since that is where the solver is recreated.
    _ODEi_evolution1 = null;
    // Force Java's garbage collector to recover memory
    java.lang.System.gc();
  }
// ***********************************
// *       S O L V E R S             *
// ***********************************

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

  // Public methods for accessing some solver information
  public EJSODE _getODE(String odeName) { 
    // An unknown name yields null from the Hashtable. A null name makes Hashtable throw, and the
    // catch turns that into null.
    try {return _privateOdesList.get(odeName); }
    catch (Exception exc) { return null; }
  }
  public ODEInterpolatorEventSolver _getEventSolver(String odeName) { 
    // An unknown name leaves a null entry, whose dereference throws; the catch turns that into
    // null.
    try {return _privateOdesList.get(odeName).getEventSolver(); }
    catch (Exception exc) { return null; }
  }
  /**
   * An unknown ODE name is reported on standard error instead of being thrown.
   */
  public void _setSolverClass(String odeName,Class<?> solverClass) {
    try {_privateOdesList.get(odeName).setSolverClass(solverClass);}
    catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName);  }
  }
  /**
   * Returns the class name the ODE chose, or null for a null solver name, an unknown ODE or an
   * unmatched solver name.
   */
  public String _setSolverClass(String odeName,String solverName) {
    if (solverName==null) { 
      System.err.println("Null solver class name!");
      return null;
    }
    try {return _privateOdesList.get(odeName).setSolverClass(solverName);}
    catch (Exception exc) { System.err.println("There is no ODE with this name "+odeName);  }
    return null;
  }

/**
 * The limits and size are derived from range only here and in _resetModel. Later changes to range
 * do not update them.
 */
public double range = 2;
public double xmin = -range/2;
public double xmax = range/2;
public double ymin = -range/2;
public double ymax = range/2;
/**
 * t is the only quantity the model integrates; no model code here changes x, y, vx or vy.
 */
public double t = 0;
public double dt = 0.05;
public double size = range/10;
public double x = 0;
public double y = 0;
public double vx = 5;
public double vy = 0;
/**
 * Used as the alpha of clr. Both the constraint and the sliderv drag action rebuild clr from it.
 */
public int v = 3;
public Object clr = new Color(0,0,0,v);
public String s = "Do you see : Good Luck!";
public String s2 = "要幸福喔!";
public String s0 = "將螢幕往後推超過45度";
public String s1 = "Push the screen backward and watch the screen";
/**
 * Both flags are toggled by _setPageEnabled and checked in _stepModel and _updateModel.
 */
private boolean _isEnabled_evolution1 = true;
private boolean _isEnabled_constraints1 = true;
  private _ODE_evolution1 _ODEi_evolution1;

// ****************
// Rate FUNCTION *
// ****************

  private class _ODE_evolution1 implements EJSODE {

    /**
     * The solver wraps this ODE and drives its state; the event solver wraps that solver and does
     * all stepping.
     */
    private ODESolverInterpolator __solver = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;

    /**
     * A one-element state: index 0 is t, copied in by __pushState and back out after each step.
     */
    private double [] __state = null;

    private boolean __ignoreErrors = false;
    /**
     * __mustInitialize makes the next step call initializeSolver. __mustReinitialize requests
     * reinitialize, and __mustUserReinitialize requests userReinitialize, which takes priority
     * when both are set.
     */
    private boolean __mustInitialize               = true;
    private boolean __isEnabled                    = true;
    private boolean __mustUserReinitialize         = false;
    private boolean __mustReinitialize             = true;

    /**
     * Starts with RK4 and registers itself under "Evol Page", the name used by _setPageEnabled and
     * the lookup helpers.
     */
    _ODE_evolution1() { 
      __solverClass = org.opensourcephysics.numerics.rk.RK4.class;
      // Instantiate the solver
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver;}

    public void setSolverClass(Class<?> solverClass) { 
      __solverClass = solverClass;
      __instantiateSolver();
    }

    /**
     * Matches substrings of the trimmed, lower-case name in a fixed order. "Euler-Richardson"
     * picks EulerRichardson and "Runge-Kutta" picks RK4. A "fehl" name containing 7 gives
     * Fehlberg78, and a "dopri" name containing 8 gives Dopri853.
     */
    public String  setSolverClass(String solverName) {
      String prepend = "org.opensourcephysics.numerics.";
      String solver;
      String lwSolvName = solverName.trim().toLowerCase();
      if (lwSolvName.indexOf("euler")>=0) {
        if (lwSolvName.indexOf("rich")>=0) 
             solver = prepend+"rk.EulerRichardson";
        else solver = prepend+"rk.Euler";
      }
      else if (lwSolvName.indexOf("verlet")>=0)    solver = prepend+"symplectic.VelocityVerlet";
      else if (lwSolvName.indexOf("runge")>=0)     solver = prepend+"rk.RK4";
      else if (lwSolvName.indexOf("rk4")>=0)       solver = prepend+"rk.RK4";
      else if (lwSolvName.indexOf("boga")>=0)      solver = prepend+"rk.BogackiShampine23";
      else if (lwSolvName.indexOf("cash")>=0)      solver = prepend+"rk.CashKarp45";
      else if (lwSolvName.indexOf("fehl")>=0) {
        if (lwSolvName.indexOf("7")>=0)            solver = prepend+"rk.Fehlberg78";
        else                                       solver = prepend+"rk.Fehlberg8";
      }
      else if ((lwSolvName.indexOf("dorm")>=0) || (lwSolvName.indexOf("dopri")>=0)) {
        if (lwSolvName.indexOf("8")>=0)            solver = prepend+"rk.Dopri853";
        else                                       solver = prepend+"rk.Dopri5";
      }
      else if (lwSolvName.indexOf("radau")>=0)      solver = prepend+"rk.Radau5";
      else if (lwSolvName.indexOf("qss")>=0)        solver = prepend+"qss.Qss3";
      else {
        // An unmatched name keeps the current solver.
        System.err.println("There is no solver with this name "+lwSolvName);  
        return null;
      }
      // A class that fails to load is only printed, and its name is still returned.
      try{ setSolverClass(Class.forName(solver)); } 
      catch (Exception exc) { exc.printStackTrace(); }
      return solver;
    }

    private void __instantiateSolver() {
      // The fresh state holds 0, so __pushState flags a reinitialise whenever t is nonzero.
      // Example: reloading at t = 2.5 sets __mustReinitialize.
      __state = new double[1];
      __pushState();
      try {
        Class<?>[] args = new Class<?>[] {ODE.class};
        Object[] argList = new Object[] {this};
        // Reflection needs a public-style constructor taking an ODE; this instance is passed as
        // that ODE.
        __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(args).newInstance(argList);
      } catch (Exception exc) { exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver); 
      // The new solver is set up lazily, on the next step.
      __mustInitialize = true;
    }

    public void setEnabled(boolean enabled) { __isEnabled=enabled; }
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
    public boolean isAccelerationIndependentOfVelocity() {return false; }

    /**
     * Clears events, starts with step dt and fixed tolerances, and flags a reinitialise. It runs
     * from _initializeModel or lazily from __privateStep.
     */
    public void initializeSolver() {
      __pushState();
      __eventSolver.removeAllEvents();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1.0e-5,1.0e-5); 
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private void __pushState() {
      // Reinitialize if any variable was modified outside ODE
      if (__state[0]!=t) __mustReinitialize=true;
      __state[0] = t;
    }

    public void resetSolver() { __mustUserReinitialize = true; }

    public void automaticResetSolver() {__mustReinitialize = true; }

    /**
     * "Yes" silences later errors, "Cancel" pauses and "No" just continues. Every answer forces
     * reinitialisation.
     */
    private void __errorAction() {
      // After a Yes answer, later errors are not even printed.
      if (__ignoreErrors) return;
      System.err.println(__eventSolver.getErrorMessage());
      int answer = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()),Simulation.getEjsString("ODEError.Continue") ,Simulation.getEjsString("Error") ,JOptionPane.YES_NO_CANCEL_OPTION);
      if (answer==JOptionPane.YES_OPTION) __ignoreErrors = true;
      else if (answer==JOptionPane.CANCEL_OPTION) _pause();
      __mustReinitialize = true;
    }

    public double step() { return __privateStep(false); }

    public double solverStep() { return __privateStep(true); }

    /**
     * Every call reapplies dt and the tolerances, so a change to dt takes effect on the next step.
     * With dt = 0.05 and rate 1, one step from t = 0 gives t = 0.05. A disabled ODE or a dt of 0
     * returns 0 and leaves t unchanged.
     */
    private double __privateStep(boolean useMaxStep) {
      if (!__isEnabled) return 0;
      if (dt==0) return 0;

      if (__mustInitialize) initializeSolver();
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000); 
      __eventSolver.setTolerances(1.0e-5,1.0e-5);
      __pushState();
      //  -----------------------------------------------
      //  If any reinitialize method has been called...
      //  -----------------------------------------------
      if (__mustUserReinitialize) {
        // A user reinitialise also satisfies any pending automatic one, so both flags are cleared.
        __eventSolver.userReinitialize();
        __mustUserReinitialize = false;
        __mustReinitialize = false;
        if(__eventSolver.getErrorCode() != 0) __errorAction();
      }
      else if (__mustReinitialize) {
        __eventSolver.reinitialize();
        __mustReinitialize = false;
        if(__eventSolver.getErrorCode() != 0) __errorAction();
      }

      // solverStep takes the solver's maxStep and step takes a regular step; either way the
      // solver's returned value is passed on.
      double result = useMaxStep ? __eventSolver.maxStep() : __eventSolver.step();
      t = __state[0]; // Recover possible changes
      if(__eventSolver.getErrorCode() != 0) __errorAction();
      return result;
    }

    public double[] getState() { return __state; }

    public void getRate(double[] _state,double[] _rate) {
      // The state has length 1, so both writes hit index 0 and the second one wins: t grows at
      // rate 1.
      _rate[_rate.length-1] = 0; // In case it is integrating time
      _rate[0] = 1; // Time derivative of the independent variable
    }
  } // end of solver

// ***********************************
// *         C O N S T R A I N T S   *
// ***********************************

  public void _constraints1() {
    // Called from _updateModel, so clr follows v after every step even if v was changed elsewhere.
    clr = new Color(0,0,0,v);
  }

  public double _method_for_text_y() {
    // Places text at half the upper limit, which is 0.5 with range 2; text2 likewise sits at -0.5.
    return ymax/2;
  }

  public double _method_for_text2_y() {
    return ymin/2;
  }

  public void _method_for_playPauseButton_actionOn() {
    // The button callbacks delegate to the model's play, pause and reset.
    _play();
  }

  public void _method_for_playPauseButton_actionOff() {
    _pause();
  }

  public void _method_for_resetButton_action() {
    _reset();
  }

  public void _method_for_sliderv_dragaction() {
    // Rebuilding clr during the drag updates the colour without waiting for the next update pass.
    clr = new Color(0,0,0,v);
  }

  // ***********************************
  // *    P A G E   E N A B L I N G   *
  // ***********************************

  public void _setPageEnabled(String pageName,boolean enabled) {
    boolean found=false;
    // Toggling evolution flags a reinitialise, so stepping resumes from the current t.
    if ("Evol Page".equals(pageName)) {
      found = true;
      _isEnabled_evolution1 = enabled;
      _automaticResetSolvers();
    }
    // Matches the constraints page by its escaped name.
    if ("\u95dc\u4fc2\u5f0f".equals(pageName)) {
      found = true;
      _isEnabled_constraints1 = enabled;
    }
    // An unknown page name is printed and changes no flag.
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }
} // end of class
