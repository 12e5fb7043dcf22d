/*
 * Simulates a sphere spinning at a constant rate and shows its angular momentum. It keeps the mass
 * m, radius R and period T, and derives the angular velocity w = 2π/T, the moment of inertia I =
 * 2mR²/5 and the momentum L = I·w. _resetModel sets every parameter and builds the ODE helper,
 * which registers itself in _privateOdesList. The framework then calls _initializeModel, followed
 * by _stepModel and _updateModel on each step. Each step copies c1 and t into the solver state,
 * advances them and copies them back. Slider drag actions recompute w or I, and _updateModel
 * recomputes L from them.
 */
package users.br.ahmed.angularmomentum_pkg;

import java.awt.Dimension;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.tools.ResourceLoader;

public class angularmomentum extends Model {
public angularmomentumSimulation _simulation = null;
public angularmomentumView _view = null;
public angularmomentum _model = this;


/*****************************
 * EJS Static Variables
 *****************************/
private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();

  static {
    // Static initializer that gives the inherited translator the resources for this model's class
    // name before any instance exists.
    __translatorUtil = new TranslatorResourceUtil("users.br.ahmed.angularmomentum_pkg.angularmomentum");
  }

  /**
   * Groups pages by basicName and creates the set the first time a name is seen. A locale string
   * that LocaleItem does not recognise leaves the set in place but adds no page.
   */
  public static void _addHtmlPageInfo(final String basicName, final String locale, final String htmlFile, final String helpID) {
    Set<HtmlPageInfo> thePages = __htmlPagesMap.get(basicName);
    if (thePages==null) {
      thePages = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(basicName,thePages);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(locale);
    if (localeItem!=null) thePages.add( new HtmlPageInfo(localeItem, htmlFile, helpID) );
  }

  /**
   * Returns the page whose locale equals localeItem as soon as it is found. Otherwise it returns a
   * page marked as the default locale, or null if there is none or basicName was never registered.
   * If several default pages exist, the last one the HashSet iteration meets wins.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(final String basicName, final LocaleItem localeItem) {
    Set<HtmlPageInfo> thePages = __htmlPagesMap.get(basicName);
    if (thePages==null) return null;
    HtmlPageInfo defaultPage = null;
    for (HtmlPageInfo pg : thePages) {
      if (pg.getLocaleItem().isDefaultItem()) defaultPage = pg;
      if (pg.getLocaleItem().equals(localeItem)) return pg;
    }
    return defaultPage;
  }

  public HtmlPageInfo _getHtmlPageInfo(final String basicName, final LocaleItem localeItem) {
      return _getHtmlPageClassInfo(basicName, localeItem);
  }

  public static String _getEjsModel () { return "/users/br/ahmed/angularmomentum.xml"; }
  public static String _getModelDirectory () { return "users/br/ahmed/"; }
  public static Dimension _getEjsAppletDimension () { return new Dimension( 550, 532 ); }
  public static Set<String> _getEjsResources()
    {
                                Set<String> resources = new HashSet<String>();
                                resources.add("/_data/reset.gif");
                                resources.add("/_data/pause.gif");
                                resources.add("/_data/play.gif");

    return resources;
    }

  /**
   * Must run before a model is constructed, because it sets the look-and-feel, the resource search
   * path and the library path that the simulation uses. In the code shown it returns true.
   */
  public static boolean _common_initialization (String[] arguments) {

    /*** commandline arguments ***/
    String lookAndFeel=null;
    boolean decorateWindows = true;
    if (arguments!=null) {
      for (int i=0; i<arguments.length; i++) {
        // The value is the argument that follows the flag; incrementing i skips it so the loop
        // does not read it as a flag.
        if (arguments[i].equals("-_lookAndFeel")) lookAndFeel = arguments[++i];
        else if (arguments[i].equals("-_decorateWindows")) decorateWindows = true;
        else if (arguments[i].equals("-_doNotDecorateWindows")) decorateWindows = false;
      }
    }
    // The decoration flag only takes effect together with a look-and-feel, so with
    // -_doNotDecorateWindows alone nothing changes.
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel);

    ResourceLoader.addSearchPath (_getModelDirectory());



    boolean underOsp=false;
    try {
      // The osp_ejs system property only has to be present here; any value counts.
      if (System.getProperty("osp_ejs")!=null) {
        underOsp = true;

        {
          Simulation.setPathToLibrary("D:/EJS Backup/EJS_4.3.5/bin/config/");
        }
      }
    } catch (Exception any) { underOsp = false; }

    try {
      // A missing property makes parseInt throw, and the catch leaves the default screen
      // unchanged. A non-numeric value does the same.
      int screen = Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(screen);
    } catch (Exception any) {}

    if (!underOsp) {

      Simulation.setPathToLibrary("D:/EJS Backup/EJS_4.3.5/bin/config/");
    }

    return true;
  }

  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new angularmomentum(args);
  }

  public static javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame theFrame) {
    if (!_common_initialization(args)) return null;
    // Builds the model with a named frame and the start flag set, then hands back the frame's
    // component so it can be embedded in the caller's window.
    angularmomentum _model = new angularmomentum("drawingFrame",theFrame,null,null,args,true);
    return (javax.swing.JComponent) _model._getView().getComponent("drawingFrame");
  }

  /**
   * Passes null arguments and _start=false, so the simulation is built but not set to start.
   */
  public angularmomentum() { this(null,null,null,null,null,false); }
  public angularmomentum(String[] args) {     this(null,null,null,null,args,true);   }
  public angularmomentum(String _name, java.awt.Frame _frame, java.net.URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _start) {
    __theArguments = _arguments;
    __theApplet = _applet;

    { // Request '.' as decimal separator for number parsing
      java.text.NumberFormat numF = java.text.NumberFormat.getInstance();
      if (numF instanceof java.text.DecimalFormat) {
        java.text.DecimalFormat decF = (java.text.DecimalFormat) numF;
        java.text.DecimalFormatSymbols decFS = decF.getDecimalFormatSymbols();
        decFS.setDecimalSeparator('.');
      }
    }

    // The simulation builds the view and resets the model, so _view is read back from it only
    // after this call returns.
    _simulation = new angularmomentumSimulation(this,_name,_frame,_codebase,_start);
    _view = (angularmomentumView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

/***************************
 * Abstract Methods Overriden
 ***************************/
  public String _getClassEjsModel () { return angularmomentum._getEjsModel(); }
  public Set<String> _getClassEjsResources () { return angularmomentum._getEjsResources(); }
  public String _getClassModelDirectory () { return angularmomentum._getModelDirectory(); }

  public org.colos.ejs.library.View _getView () { return _view; }
  public Simulation _getSimulation () { return _simulation; }

  /**
   * Tells the simulation to redraw after every single model step.
   */
  public int _getPreferredStepsPerDisplay () {
    return 1;
  }

  /*****************************
   * EJS Model Methods
   *****************************/

  public void _resetModel () {
      _isEnabled_initialization1=true;
      _isEnabled_evolution1=true;
      _isEnabled_constraints1=true;
// With range = 2 the bounds come out as ±1, size as 0.2, size2 as 0.1 and R as 0.6.
range = 2;
xmin = -range/2;
xmax = range/2;
ymin = -range/2;
ymax = range/2;
zmin = -range/2;
zmax = range/2;
t = 0;
dt = 0.05;
size = range/10;
size2 = size/2;
stroke = 3;
pi = Math.PI;
m = 1;
R = 3*size;
T = 5;
// With T = 5, w = 2π/5 ≈ 1.2566 rad/s. With m = 1 and R = 0.6, I = 2·1·0.36/5 = 0.144, so L ≈
// 0.144·1.2566 ≈ 0.181.
w = pi*2/T;
I = 2*m*R*R/5;
L = I*w;
matrix = new double[9];
    // A new helper replaces the previous one and overwrites its "Evol Page" entry in
    // _privateOdesList, so the table holds only the current solver.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers() {
    // Runs initializeSolver on every registered ODE, so the solvers start from the values set by
    // reset and initialization.
    for (EJSODE _ODEi : _privateOdesList.values()) {
      _ODEi.initializeSolver();
    }
  }

  public void _initializeModel () {
    __shouldBreak =false;
  // The initialization page may set __shouldBreak, which skips solver initialization.
  if (_isEnabled_initialization1) {
    _initialization1(); // action at initialization step 1
  }
  if (__shouldBreak) { return; }
 _initializeSolvers();
  }

  public void _automaticResetSolvers() {
    _ODEi_evolution1.automaticResetSolver();
  }

  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
  }

  public void _stepModel () {
    __shouldBreak =false;
// The ODE step updates c1 and t in place. L is recomputed separately in _updateModel.
if (_isEnabled_evolution1) {  _ODEi_evolution1.step(); }
  }

  public void _updateModel () {
    __shouldBreak =false;
if (_isEnabled_constraints1) {
    _constraints1(); // action at iteration step 1
  }
  if (__shouldBreak) { return; }
  }

  public void _freeMemory() {
    matrix = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**************************************
  * EJS Other Support Routines and Classes
  **************************************/

  // ODE solver instances
  protected Hashtable <String,EJSODE> _privateOdesList = new Hashtable <String,EJSODE>();
  /**
   * An unknown name gives null. A null name makes Hashtable throw, and the catch also turns that
   * into null.
   */
  public EJSODE _getODE(String name) {
    try { return _privateOdesList.get(name);  } catch (Exception _any) { return null; }
  }

  public ODEInterpolatorEventSolver _getEventSolver(String name) {
    // An unknown name makes get return null, so the call on it throws and null is returned.
    try { return  _privateOdesList.get(name).getEventSolver();  } catch (Exception _any) { return null; }
  }

  public void _setSolverClass(String name, Class<?> cls) {
    try {  _privateOdesList.get(name).setSolverClass(cls);                    } catch (Exception _any) {
      java.lang.System.err.println("There is no ODE with this name "+name);
    }
  }

  public String _setSolverClass(String name, String clsName) {
    // Rejects a null name here, because the inner setSolverClass would fail on clsName.trim().
    if (clsName==null) { java.lang.System.err.println("Null solver class name!"); return null;  }
    try {  return  _privateOdesList.get(name).setSolverClass(clsName);  } catch (Exception _any) {
      java.lang.System.err.println("There is no ODE with this name "+name);
      return null;
    }
  }

   /**
    * These initial values match those set in _resetModel, so a model that has not yet been reset
    * holds the same numbers.
    */
   public double range = 2;
   public double xmin = -range/2;
   public double xmax = range/2;
   public double ymin = -range/2;
   public double ymax = range/2;
   public double zmin = -range/2;
   public double zmax = range/2;
   public double t = 0;
   public double dt = 0.05;
   public double size = range/10;
   public double size2 = size/2;
   public double stroke = 3;
   public double pi = Math.PI;
   public double m = 1;
   public double R = 3*size;
   public double T = 5;
   public double w = pi*2/T;
   public double I = 2*m*R*R/5;
   public double L = I*w;
   public double[]  matrix;
     /**
      * c1 is the integrated quantity with rate w. The sphere's "z:" transformation reads it.
      */
     public double  c1;
     public double  c2;
     public double  c3;
  

    private boolean _isEnabled_initialization1=true;
private boolean _isEnabled_evolution1=true;
private boolean _isEnabled_constraints1=true;
private _ODE_evolution1 _ODEi_evolution1;

/**
 * Integrates the two state entries [c1, t] for the evolution page. It owns the solver instance and
 * flags that decide when the solver must be re-initialized before stepping.
 */
private class _ODE_evolution1 implements EJSODE {

private ODESolverInterpolator __solver = null;
private ODEInterpolatorEventSolver __eventSolver = null;
private Class<?> __solverClass = null;
private double[] __state = null;

private boolean __ignoreErrors = false;
private boolean __mustInitialize = true;
private boolean __isEnabled = true;
private boolean __mustUserReinitialize = false;
private boolean __mustReinitialize = true;
_ODE_evolution1() {
  // Euler is the default solver. It is exact here because both rates are constant during a step.
  __solverClass = org.opensourcephysics.numerics.rk.Euler.class;
  __instantiateSolver();
  // Registers under the same page name that _setPageEnabled uses for the evolution page.
  _privateOdesList.put("Evol Page",this);
}

public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
public void setSolverClass(Class<?> cls) {
  __solverClass = cls;
  __instantiateSolver();
}

/**
 * Maps a loose, case-insensitive name onto a solver class by searching for substrings. The order
 * of the tests matters: "Euler-Richardson" contains "euler" and "rich", so it picks
 * EulerRichardson. "Runge" and "rk4" both pick RK4. A name matching nothing prints a message and
 * returns null.
 */
public String setSolverClass(String clsName) {
  final String libPrefix = "org.opensourcephysics.numerics.";
  String name = clsName.trim().toLowerCase();
  if (name.indexOf("euler")>=0) {
    if (name.indexOf("rich")>=0) { clsName = libPrefix+"rk.EulerRichardson"; }
    else clsName = libPrefix+"rk.Euler";
  }
  else if (name.indexOf("verlet")>=0)              { clsName = libPrefix+"symplectic.VelocityVerlet"; }
  else if (name.indexOf("runge")>=0)            { clsName = libPrefix+"rk.RK4"; }
  else if (name.indexOf("rk4")>=0)            { clsName = libPrefix+"rk.RK4"; }
  else if (name.indexOf("boga")>=0)           { clsName = libPrefix+"rk.BogackiShampine23"; }
  else if (name.indexOf("cash")>=0)             { clsName = libPrefix+"rk.CashKarp45"; }
  else if (name.indexOf("fehl")>=0)             {
    // A Fehlberg name containing a 7, such as "fehlberg78", gets the 7(8) solver. Any other
    // Fehlberg name gets Fehlberg8.
    if (name.indexOf("7")>=0) { clsName = libPrefix+"rk.Fehlberg78"; }
    else clsName = libPrefix+"rk.Fehlberg8";
  }
  else if (name.indexOf("dorm")>=0 || name.indexOf("dopri")>=0)               {
    // A Dormand–Prince name containing an 8, such as "dopri853", gets Dopri853. Other such names
    // get Dopri5.
    if (name.indexOf("8")>=0) { clsName = libPrefix+"rk.Dopri853"; }
    else clsName = libPrefix+"rk.Dopri5";
  }
  else if (name.indexOf("radau")>=0)        { clsName = libPrefix+"rk.Radau5"; }
  else if (name.indexOf("qss")>=0)        { clsName = libPrefix+"qss.Qss3"; }
  else {
    java.lang.System.err.println("There is no solver with this name "+name);
    return null;
  }
  // If Class.forName fails, the stack trace is printed but the mapped name is still returned and
  // the old solver stays in use.
  try { setSolverClass(Class.forName(clsName)); } catch (Exception _any) { _any.printStackTrace(); }
  return clsName;
}

/**
 * Sizes the state array for the two variables, loads the current field values and builds the
 * solver through its constructor that takes an ODE. The solver is wrapped in an event solver, and
 * __mustInitialize is set so the next step initializes it.
 */
private void __instantiateSolver() {
  __state = new double[2];
  __pushState();
  try {
    Class[] parameter = new Class[] {ODE.class};
    Object[] arg = new Object[] {this};
    __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(parameter).newInstance(arg);
  } catch (Exception _any) { _any.printStackTrace(); };
  __eventSolver = new ODEInterpolatorEventSolver(__solver);
  __mustInitialize = true;
}

public void setEnabled(boolean _enabled) { __isEnabled=_enabled; }

public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }
public boolean isAccelerationIndependentOfVelocity() { return false; }

public void initializeSolver() {
__pushState();
__eventSolver.removeAllEvents();
// Only an initial value; __privateStep sets the step sizes again from the dt in force at each
// step.
__eventSolver.initialize(dt); // internalStepSize  will be set in step(), using the value of 'dt' at that time
__eventSolver.setBestInterpolation(false);
__eventSolver.setMaximumInternalSteps(10000);
__eventSolver.setEstimateFirstStep(false);
__eventSolver.setEnableExceptions(false);
__eventSolver.setTolerances(0.001,0.001);
  __mustReinitialize = true;
  __mustInitialize = false;
}

/**
 * Copies c1 and t into the solver state. If either differs from the value the solver last held,
 * for example after a reset, it flags a re-initialization so the solver restarts from the new
 * values instead of its cached state.
 */
private void __pushState() {
  int _varIdx = 0;
  if (__state[_varIdx]!=c1) { __mustReinitialize = true; }
  __state[_varIdx++] = c1;
  if (__state[_varIdx]!=t) { __mustReinitialize = true; }
  __state[_varIdx++] = t;
}

public void resetSolver() { __mustUserReinitialize = true; }
public void automaticResetSolver() {__mustReinitialize = true; }

/**
 * Yes ignores all later errors, Cancel pauses the simulation and No just continues. Unless errors
 * are ignored, the solver is re-initialized before the next step.
 */
private void __errorAction() {
  if (__ignoreErrors) return;
  System.err.println(__eventSolver.getErrorMessage());
  int opt = JOptionPane.showConfirmDialog(
    _view.getComponent(_simulation.getMainWindow()),
    org.colos.ejs.library.Simulation.getEjsString("ODEError.Continue"),
    org.colos.ejs.library.Simulation.getEjsString("Error"),
    JOptionPane.YES_NO_CANCEL_OPTION
  );
  if (opt==JOptionPane.YES_OPTION) __ignoreErrors = true;
  else if (opt==JOptionPane.CANCEL_OPTION) _pause();
  __mustReinitialize = true;
}

public double step() { return __privateStep(false); }

public double solverStep() { return __privateStep(true); }

/**
 * Returns the time advanced, or 0 when the helper is disabled or dt is 0. A re-initialization
 * requested by the user takes precedence over an automatic one, and either is done before
 * stepping.
 */
private double __privateStep(boolean useSolversStep) {
  if (!__isEnabled) return 0.0;
  if (dt==0) return 0.0;
  if (__mustInitialize) {
    initializeSolver();
  }
  // Applying dt on every step makes a change to dt take effect on the very next step.
  __eventSolver.setStepSize(dt);
  __eventSolver.setInternalStepSize(dt);
  __eventSolver.setMaximumInternalSteps(10000);
  __eventSolver.setTolerances(0.001,0.001);
  __pushState();
  if (__mustUserReinitialize) {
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
  double stepWorked = useSolversStep ? __eventSolver.maxStep() : __eventSolver.step();
  int _varIdx = 0;
   // Copies the advanced state back into the model fields so the view and the constraints see it.
   c1 = __state[_varIdx++];
   t = __state[_varIdx++];
  if(__eventSolver.getErrorCode() != 0) __errorAction();
  return stepWorked;
}

public double[] getState() { return __state; }

/**
 * Rates are c1' = w and t' = 1. With dt = 0.05 and w ≈ 1.2566, c1 grows by about 0.0628 per step.
 * After 100 steps, t = 5 = T and c1 ≈ 2π, one full turn.
 */
public void getRate(double[] _state, double[] _rate) {
  _rate[_rate.length-1] = 0.0;
  int _varIdx = -1;
  {
      double c1 = _state[++_varIdx];
       double t = _state[++_varIdx];
    _varIdx = 0;
     // w is read from the model field, so changing T with its slider changes the rate from the
     // next evaluation.
     _rate[_varIdx++] = w;
     _rate[_varIdx++] = 1;
  }
}

}


  public void _initialization1 () {
  }

  /**************************************
  *** Script Actions at Iteration step 1
  **************************************/
  public void _constraints1 () {
L = I*w;
  }

  /*****************************
   *** Ejs interface Methods
   *****************************/

  /***** Method for element 'drawingPanel3D'***/

  public double _method_for_drawingPanel3D_cameraDistanceToScreen () {
// With range = 2 the camera sits at distance 5.
return range*2.5 ;
}



  /***** Method for element 'text3DL'***/

  public double _method_for_text3DL_z () {
// Places the label half a size above height L; with the default values that is 0.181 + 0.1 ≈
// 0.281.
return L+size/2 ;
}



  /***** Method for element 'sphere3D'***/

  public String _method_for_sphere3D_transformation () {
return "z:"+c1 ;
}



  /***** Method for element 'sliderT'***/

  public void _method_for_sliderT_dragaction () {
// Only w changes here; L catches up at the next _updateModel.
w = pi*2/T;
  }



  /***** Method for element 'sliderm'***/

  public void _method_for_sliderm_dragaction () {
I = 2*m*R*R/5;
  }



  /***** Method for element 'sliderR'***/

  public double _method_for_sliderR_maximum () {
// With size = 0.2, R can go up to 1.0.
return 5*size ;
}



  /***** Method for element 'sliderR'***/

  public void _method_for_sliderR_dragaction () {
I = 2*m*R*R/5;
  }



  /***** Method for element 'playPauseButton'***/

  public void _method_for_playPauseButton_actionOn () {
this._play();
  }


  public void _method_for_playPauseButton_actionOff () {
this._pause();
  }



  /***** Method for element 'resetButton'***/

  public void _method_for_resetButton_action () {
this._reset();
  }




/**
 * Each known name sets its own flag. Toggling the evolution page also forces the solver to
 * re-initialize, so stepping resumes from the current values. An unknown name only prints a
 * warning.
 */
public void _setPageEnabled(final String htmlPageName, boolean isEnabled) {
  boolean found = false;
  if ("Init Page".equals(htmlPageName))  { found=true; _isEnabled_initialization1 = isEnabled; }
  if ("Evol Page".equals(htmlPageName))  { found=true; _isEnabled_evolution1 = isEnabled; _automaticResetSolvers();}
  if ("FixRel Page".equals(htmlPageName))  { found=true; _isEnabled_constraints1 = isEnabled; }
  if (!found) java.lang.System.out.println("_setPageEnabled() warning. Page not found: "+htmlPageName);
}

}
