package users.br.ahmed.angularmomentum_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class angularmomentumApplet extends LauncherApplet {

  static {
    // These flags are set in the static block so they are already in place before init builds any
    // view.
    OSPRuntime.loadTranslatorTool = false;   // signal that it will not be necessary to load translation tool
    OSPRuntime.loadVideoTool      = false;   // tell gif creator to not load the video encoding choices
    OSPRuntime.loadDataTool       = false;   // tell data builder/data tool chooser to not load data tool options
    OSPRuntime.loadFourierTool    = false;   // tell data builder/plotchooser to not load the fourier tool option
    OSPRuntime.loadExportTool     = false;   // tell drawing panel/drawing 3D frame to not load the export-to-movie option
  }

  public void init() {
    super.init();

    // add the following locations to the search path for resources
    ResourceLoader.addAppletSearchPath("/users/br/ahmed/");
    // Three search paths are added: the applet path, one relative to the codebase, and a plain
    // relative path.
    ResourceLoader.addSearchPath(this.getCodeBase()+"users/br/ahmed/");
    ResourceLoader.addSearchPath("users/br/ahmed/");

    // Only when a parent frame exists is the model built with the "drawingFrame" name and that
    // frame.
    if (getParentFrame()!=null) {
      _model = new angularmomentum("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new angularmomentum(null, null, getCodeBase(), this, null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // This runs after the model and view exist.
    _simulation.initEmersion();
  }

  public void _reset () { _model._reset(); }

  public void _initialize () { _model._initialize(); }

  /**
   * Cleanup everything when exiting
   */
  public void stop() { _model._onExit(); }
}
