/*
 * Links model and view. The constructor configures the base Simulation, creates hiddenMessageView
 * against itself, resets the model and then chooses the locale. setViewLocale reapplies the fixed
 * window and control properties before deferring to the base class.
 */
package users.ntnu.fkh.hiddenMessage_pkg;

import java.net.URL;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class hiddenMessageSimulation extends Simulation {

  public hiddenMessageSimulation (hiddenMessage _model,String viewName,java.awt.Frame mainFrame,URL codebase,boolean setAutoplayFirst) {
    videoUtil = new VideoUtil();

    boolean underEJS = false;
    try {
      // Only the exact string "true" in osp_ejs counts; a missing property or a failing lookup
      // means false.
      underEJS = "true".equals(System.getProperty("osp_ejs"));
    } 
    catch (Exception exc) { underEJS=false; }
    setUnderEjs(underEJS);
    setCodebase(codebase);
    setModel(_model);
    // The model's fields are set here before the view is built, so the view can reach both the
    // model and this simulation.
    _model._simulation = this;
    _model._view       = new hiddenMessageView(this,viewName,mainFrame);
    setView (_model._view);
    // In an applet, the drawingFrame window is handed to the applet to capture.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"drawingFrame");

    // Runs at 20 frames per second with the model's preferred steps per display, which is one.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both paths end with autoplay off; they differ only in whether reset runs before or after it
    // is switched off.
    if (setAutoplayFirst) {
      setAutoplay(false);
      reset(); // The model and view are initialized
    }
    else {
      reset();
      setAutoplay(false);
    }

    recreateDescriptionPanel();

    // The applet's locale parameter wins when present; otherwise the current locale item is
    // reapplied.
    if ((_model._getApplet()!=null) &&  (_model._getApplet().getParameter("locale")!=null))
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else
      setLocaleItem(getLocaleItem(),false);
  }

  public java.util.List<String> getWindowsList () {
    java.util.List<String> auxList = new java.util.ArrayList<String>();
    auxList.add("drawingFrame");
    return auxList;
  }

  public String getMainWindow () {
    return "drawingFrame";
  }


  protected void setViewLocale () {
    // Sets the window title and size, the button images and the slider's display format.
    getView().getElement("drawingFrame").setProperty("title","Frame").setProperty("size","536,470");
    getView().getElement("drawingPanel");
    getView().getElement("text");
    getView().getElement("text2");
    getView().getElement("text3");
    getView().getElement("text32");
    getView().getElement("buttonsPanel");
    getView().getElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
    getView().getElement("sliderv").setProperty("format","v=0");
    super.setViewLocale();
  }

} // end of class
