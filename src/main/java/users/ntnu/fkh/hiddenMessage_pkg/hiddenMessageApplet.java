/*
 * Starts the model inside an applet. The static block turns off the optional OSP tools when the
 * class loads. init adds resource search paths, builds hiddenMessage with this applet, copies its
 * simulation and view into the launcher's fields, then starts the simulation.
 */
package users.ntnu.fkh.hiddenMessage_pkg;

import org.opensourcephysics.tools.ResourceLoader;

public class hiddenMessageApplet extends org.colos.ejs.library.LauncherApplet {

  static {
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool=false;
    org.opensourcephysics.display.OSPRuntime.loadVideoTool=false;
    org.opensourcephysics.display.OSPRuntime.loadDataTool=false;
    org.opensourcephysics.display.OSPRuntime.loadFourierTool=false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool=false;
  }

  public void init() {
    super.init();
    // Set the SearchPaths for the images
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    ResourceLoader.addSearchPath(this.getCodeBase()+"users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    // With a parent frame, the main window drawingFrame is built into it; otherwise no view name
    // is passed.
    if (getParentFrame()!=null) {
      _model = new hiddenMessage("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation  = _model._getSimulation();
      _view        = _model._getView();
    }
    else {
      _model = new hiddenMessage(null,null,getCodeBase(),this,null,true); // The applet does not have any options
      _simulation  = _model._getSimulation();
      _view        = _model._getView();
    }
    _simulation.initEmersion ();
  }

  public void _reset() { _model._reset(); }
  public void _initialize() { _model._initialize(); }
  /**
   * Stopping the applet calls the simulation's onExit.
   */
  public void stop() { _model.getSimulation().onExit(); }

}
