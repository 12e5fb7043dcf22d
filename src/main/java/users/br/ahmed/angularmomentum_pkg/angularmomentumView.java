/*
 * Connects a rotating-sphere angular momentum model to an EJS control tree of Swing widgets and a
 * 3D drawing panel. The constructor links model and view both ways, resets the model, builds the
 * widgets on the Swing event thread, and only then enables simulation updates and registers one
 * listener per model variable. Values move in two directions through shared state: read(String)
 * copies a changed view variable into the matching model field, while propagateValues pushes model
 * fields back into the view unless blockVariable has set that variable's flag to false. reset
 * reapplies the fixed widget properties, sets every block flag back to true and then defers to the
 * superclass.
 */
package users.br.ahmed.angularmomentum_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing3d.ControlArrow3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.drawing3d.ControlSphere3D;
import org.colos.ejs.library.control.drawing3d.ControlText3D;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JProgressBarDouble;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementArrow;
import org.opensourcephysics.drawing3d.ElementSphere;
import org.opensourcephysics.drawing3d.ElementText;

/**
 * View half of the simulation: it holds the widget references and the per-variable block flags,
 * and the model reaches it through its _view field.
 */
class angularmomentumView extends EjsControl implements View {
  /**
   * Kept alongside _model so propagateValues can query play and pause state, and so createControl
   * can translate labels through it.
   */
  private angularmomentumSimulation _simulation;
  /**
   * The model whose public fields read(String) writes and propagateValues reads, by name.
   */
  private angularmomentum          _model;
  /**
   * These public widget fields stay null until createControl runs; it fills each from the object
   * behind the named element it adds.
   */
  public Component drawingFrame;
  public DrawingPanel3D drawingPanel3D;
  public ElementText text3DL;
  public ElementSphere sphere3D;
  public ElementArrow arrow3D;
  public JPanel buttonsPanel;
  public JSliderDouble sliderT;
  public JSliderDouble sliderm;
  public JSliderDouble sliderR;
  public JPanel panel;
  public JButton playPauseButton;
  public JButton resetButton;
  public JPanel panel2;
  public JProgressBarDouble barI;
  public JProgressBarDouble barL;

  // --------------------------
  // Constructor
  // --------------------------

  public angularmomentumView ( final angularmomentumSimulation _simulation,final String _name, final Frame _frame) {
    // The superclass receives the simulation, name and frame before anything here touches _model
    // or the widgets.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is an angularmomentum instance; any other model type
    // fails here with a ClassCastException.
    this._model = (angularmomentum) _simulation.getModel();
    // Back-reference so model code can reach this view, set before the reset and the widget
    // creation below.
    _model._view = this;
    
    // --- Add targets 
    addTarget("_simulation",_simulation);
    // Registering targets under these names is what lets action strings such as "_model._onExit()"
    // in createControl resolve to real objects.
    addTarget("_model",_model);
    
    
    // --- Reset model with initial values from view 
    _model._resetModel();
    initialize();
    
    // Turned off while the controls are built so property changes made during construction do not
    // trigger simulation updates; it is turned back on after the listeners step is reached.
    setUpdateSimulation(false);
    
    // --- Try to set the user codebase 
    try {
    	// When the property is absent or not a valid URL, the exception is swallowed and the
    	// codebase is simply left unset.
    	setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception e) {
    }
    
    // This first update runs before any widget exists, so it only syncs the variable table with
    // the freshly reset model.
    update();   

	// Swing components must be built on the event dispatch thread; invokeAndWait blocks until
	// createControl finishes, so the lines after it can rely on the elements existing.
	if (SwingUtilities.isEventDispatchThread()) createControl();
	else try {
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				createControl();
			}
		});
	} catch (InvocationTargetException exc) {
		// A failure inside createControl is only printed, and construction carries on, so some
		// widget fields may still be null afterwards.
		exc.printStackTrace();
	} catch (InterruptedException exc) {
		// If the waiting thread is interrupted, the stack trace is printed and construction
		// continues without knowing whether the controls are complete.
		exc.printStackTrace();
	}
	
    // Menu entries are added only after createControl, because they need the elements to already
    // be registered.
    addElementsMenuEntries();
    
    // The second update pushes the model values into the widgets that now exist, for example
    // placing sliderT at the model's T.
    update();       
   
    // --- Set to update the simulation after change of variables
    setUpdateSimulation(true);
    
    // --- Add listeners 
    addListener("range","apply(\"range\")");
    // Each of the 23 model variables gets a listener that runs apply with its own name, so a
    // change to any one of them reaches the simulation by name.
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("zmin","apply(\"zmin\")");
    addListener("zmax","apply(\"zmax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("pi","apply(\"pi\")");
    addListener("m","apply(\"m\")");
    addListener("R","apply(\"R\")");
    addListener("T","apply(\"T\")");
    addListener("w","apply(\"w\")");
    addListener("I","apply(\"I\")");
    addListener("L","apply(\"L\")");
    addListener("matrix","apply(\"matrix\")");
    addListener("c1","apply(\"c1\")");
    addListener("c2","apply(\"c2\")");
    addListener("c3","apply(\"c3\")");
  }
  
  // --------------------------
  // Update methods
  // --------------------------

  public void read() {}
  
  /**
   * One flag per variable: true lets propagateValues overwrite the view value from the model.
   * blockVariable sets a flag to false, and read(String) or reset sets it back to true.
   */
  private boolean __range_canBeChanged__         = true;
  private boolean __xmin_canBeChanged__         = true;
  private boolean __xmax_canBeChanged__         = true;
  private boolean __ymin_canBeChanged__         = true;
  private boolean __ymax_canBeChanged__         = true;
  private boolean __zmin_canBeChanged__         = true;
  private boolean __zmax_canBeChanged__         = true;
  private boolean __t_canBeChanged__         = true;
  private boolean __dt_canBeChanged__         = true;
  private boolean __size_canBeChanged__         = true;
  private boolean __size2_canBeChanged__         = true;
  private boolean __stroke_canBeChanged__         = true;
  private boolean __pi_canBeChanged__         = true;
  private boolean __m_canBeChanged__         = true;
  private boolean __R_canBeChanged__         = true;
  private boolean __T_canBeChanged__         = true;
  private boolean __w_canBeChanged__         = true;
  private boolean __I_canBeChanged__         = true;
  private boolean __L_canBeChanged__         = true;
  private boolean __matrix_canBeChanged__         = true;
  private boolean __c1_canBeChanged__         = true;
  private boolean __c2_canBeChanged__         = true;
  private boolean __c3_canBeChanged__         = true;

  /**
   * The name is tested against every variable with separate if statements rather than else-if. An
   * unknown or null name matches nothing and changes nothing, and a match copies the view value
   * into the model and unblocks that variable.
   */
  public void read(String _variable) {
    
    if ("range".equals(_variable)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_variable)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_variable)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_variable)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_variable)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("zmin".equals(_variable)) {
      _model.zmin = getDouble("zmin");
      __zmin_canBeChanged__ = true;
    }
    if ("zmax".equals(_variable)) {
      _model.zmax = getDouble("zmax");
      __zmax_canBeChanged__ = true;
    }
    if ("t".equals(_variable)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_variable)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_variable)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("size2".equals(_variable)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if ("stroke".equals(_variable)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("pi".equals(_variable)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("m".equals(_variable)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("R".equals(_variable)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if ("T".equals(_variable)) {
      _model.T = getDouble("T");
      __T_canBeChanged__ = true;
    }
    if ("w".equals(_variable)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if ("I".equals(_variable)) {
      _model.I = getDouble("I");
      __I_canBeChanged__ = true;
    }
    if ("L".equals(_variable)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if ("matrix".equals(_variable)) {
      // The cast assumes the view holds a double[] under "matrix". Only the overlapping part is
      // copied: a 3-element view array into a 9-element model array writes indices 0 to 2 and
      // leaves 3 to 8 as they were, while a 12-element view array writes only the first 9.
      double[] auxiliararray = (double[]) getValue("matrix").getObject();
      int dim = auxiliararray.length;
      if (dim>_model.matrix.length) dim=_model.matrix.length;
      for (int i=0; i<dim; i++) {
        _model.matrix[i] = auxiliararray[i];
      }
      __matrix_canBeChanged__ = true;
    }
    if ("c1".equals(_variable)) {
      _model.c1 = getDouble("c1");
      __c1_canBeChanged__ = true;
    }
    if ("c2".equals(_variable)) {
      _model.c2 = getDouble("c2");
      __c2_canBeChanged__ = true;
    }
    if ("c3".equals(_variable)) {
      _model.c3 = getDouble("c3");
      __c3_canBeChanged__ = true;
    }
  }

  @Override
  public void propagateValues() {
    // Play and pause state is pushed first on every call and is never blocked, so the
    // playPauseButton bound to _isPaused always follows the simulation.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if (__range_canBeChanged__) setValue("range",_model.range);
    
    if (__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    
    if (__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    
    if (__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    
    if (__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    
    if (__zmin_canBeChanged__) setValue("zmin",_model.zmin);
    
    if (__zmax_canBeChanged__) setValue("zmax",_model.zmax);
    
    if (__t_canBeChanged__) setValue("t",_model.t);
    
    if (__dt_canBeChanged__) setValue("dt",_model.dt);
    
    if (__size_canBeChanged__) setValue("size",_model.size);
    
    if (__size2_canBeChanged__) setValue("size2",_model.size2);
    
    if (__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    
    if (__pi_canBeChanged__) setValue("pi",_model.pi);
    
    if (__m_canBeChanged__) setValue("m",_model.m);
    
    if (__R_canBeChanged__) setValue("R",_model.R);
    
    if (__T_canBeChanged__) setValue("T",_model.T);
    
    if (__w_canBeChanged__) setValue("w",_model.w);
    
    if (__I_canBeChanged__) setValue("I",_model.I);
    
    if (__L_canBeChanged__) setValue("L",_model.L);
    
    // The model's array itself is handed to setValue, not copied element by element as in
    // read(String).
    if (__matrix_canBeChanged__) setValue("matrix",_model.matrix);
    
    if (__c1_canBeChanged__) setValue("c1",_model.c1);
    
    if (__c2_canBeChanged__) setValue("c2",_model.c2);
    
    if (__c3_canBeChanged__) setValue("c3",_model.c3);
    
  }
  
  /**
   * Marks a variable so propagateValues stops overwriting it, which protects a value the user is
   * still editing. The block holds until read(String) for that name or reset clears it, and an
   * unknown name blocks nothing.
   */
  public void blockVariable(final String _name) {
    if ("range".equals(_name)) __range_canBeChanged__ = false;
    if ("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if ("zmin".equals(_name)) __zmin_canBeChanged__ = false;
    if ("zmax".equals(_name)) __zmax_canBeChanged__ = false;
    if ("t".equals(_name)) __t_canBeChanged__ = false;
    if ("dt".equals(_name)) __dt_canBeChanged__ = false;
    if ("size".equals(_name)) __size_canBeChanged__ = false;
    if ("size2".equals(_name)) __size2_canBeChanged__ = false;
    if ("stroke".equals(_name)) __stroke_canBeChanged__ = false;
    if ("pi".equals(_name)) __pi_canBeChanged__ = false;
    if ("m".equals(_name)) __m_canBeChanged__ = false;
    if ("R".equals(_name)) __R_canBeChanged__ = false;
    if ("T".equals(_name)) __T_canBeChanged__ = false;
    if ("w".equals(_name)) __w_canBeChanged__ = false;
    if ("I".equals(_name)) __I_canBeChanged__ = false;
    if ("L".equals(_name)) __L_canBeChanged__ = false;
    if ("matrix".equals(_name)) __matrix_canBeChanged__ = false;
    if ("c1".equals(_name)) __c1_canBeChanged__ = false;
    if ("c2".equals(_name)) __c2_canBeChanged__ = false;
    if ("c3".equals(_name)) __c3_canBeChanged__ = false;
  }

  

  // --------------------------
  // Create OSP Control
  // --------------------------

  private void createControl() {
    // A hidden 100 by 100 frame registered under this name; it is set invisible and never shown by
    // this class.
    addElement(new ControlFrame(),"_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("background","green")
        .setProperty("size","100,100");
    // The main window. Closing it exits the program after calling the model's _onExit, and its
    // title and size go through translateString, which falls back to the quoted default.
    drawingFrame = (Component)
    addElement(new ControlFrame(),"drawingFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","112,200")
        .setProperty("size",_simulation.translateString("View.drawingFrame.size","\"550,509\""))
        .getObject();
    // The axis bounds are bound by name to the model's xmin to zmax, so a change to those
    // variables rescales the scene. The %...% value makes the camera distance come from a model
    // method rather than a constant.
    drawingPanel3D = (DrawingPanel3D)
    addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","drawingFrame")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("minimumZ","zmin")
        .setProperty("maximumZ","zmax")
        .setProperty("cameraAzimuth","-0.16999999999999993")
        .setProperty("cameraAltitude","0.38")
        .setProperty("cameraFocusX","0.0")
        .setProperty("cameraFocusY","0.0")
        .setProperty("cameraFocusZ","0.0")
        .setProperty("cameraRotation","0.0")
        .setProperty("cameraDistanceToScreen","%_model._method_for_drawingPanel3D_cameraDistanceToScreen()%")
        .setProperty("background","200,220,208")
        .getObject();
    // The label's height comes from a model method, so it moves with the model instead of sitting
    // at a fixed z.
    text3DL = (ElementText)
    addElement(new ControlText3D(),"text3DL")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel3D")
        .setProperty("z","%_model._method_for_text3DL_z()%")
        .setProperty("text",_simulation.translateString("View.text3DL.text","\"L\""))
        .setProperty("font","Monospaced,BOLD,20")
        .setProperty("lineColor","128,0,255")
        .setProperty("fillColor","128,0,255")
        .getObject();
    // The radius is bound to R, so moving sliderR resizes the sphere directly. Its rotation comes
    // from the transformation the model method returns, and its fill color carries an alpha of 128
    // so the sphere is drawn semi-transparent.
    sphere3D = (ElementSphere)
    addElement(new ControlSphere3D(),"sphere3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel3D")
        .setProperty("radius","R")
        .setProperty("transformation","%_model._method_for_sphere3D_transformation()%")
        .setProperty("lineColor","255,128,0")
        .setProperty("fillColor","192,192,192,128")
        .setProperty("resolution","1,24,12")
        .getObject();
    // The arrow points only along z, because sizeX and sizeY are fixed at 0. Its length follows L
    // and its line width follows stroke.
    arrow3D = (ElementArrow)
    addElement(new ControlArrow3D(),"arrow3D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel3D")
        .setProperty("sizeX","0")
        .setProperty("sizeY","0")
        .setProperty("sizeZ","L")
        .setProperty("lineColor","128,0,255")
        .setProperty("fillColor","128,0,255")
        .setProperty("lineWidth","stroke")
        .getObject();
    // Bottom strip of the frame that holds the three sliders and the button panel, laid out in a
    // horizontal box.
    buttonsPanel = (JPanel)
    addElement(new ControlPanel(),"buttonsPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","drawingFrame")
        .setProperty("layout","HBOX")
        .setProperty("borderType","LOWERED_ETCHED")
        .setProperty("background","DARKGRAY")
        .setProperty("foreground","192,255,0")
        .getObject();
    // T runs from 1 to 10 with 10 ticks, and closest snaps the knob to the nearest tick while it
    // is dragged. Each drag also calls the model's drag method, so derived values can update
    // during the drag rather than only on release.
    sliderT = (JSliderDouble)
    addElement(new ControlSlider(),"sliderT")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("variable","T")
        .setProperty("minimum","1.0")
        .setProperty("maximum","10.0")
        .setProperty("format",_simulation.translateString("View.sliderT.format","\"T=0.0s\""))
        .setProperty("ticks","10")
        .setProperty("closest","true")
        .setProperty("dragaction","_model._method_for_sliderT_dragaction()")
        .setProperty("background","GRAY")
        .getObject();
    // m runs from 1 to 5 with 5 ticks and no snapping, so in-between values are possible.
    sliderm = (JSliderDouble)
    addElement(new ControlSlider(),"sliderm")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("variable","m")
        .setProperty("minimum","1.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.0\""))
        .setProperty("ticks","5")
        .setProperty("dragaction","_model._method_for_sliderm_dragaction()")
        .setProperty("background","GRAY")
        .getObject();
    // Both limits of R are dynamic: the minimum is bound to the model's size variable and the
    // maximum comes from a model method, so the range can change at run time.
    sliderR = (JSliderDouble)
    addElement(new ControlSlider(),"sliderR")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("variable","R")
        .setProperty("minimum","size")
        .setProperty("maximum","%_model._method_for_sliderR_maximum()%")
        .setProperty("format",_simulation.translateString("View.sliderR.format","\"R=0.0\""))
        .setProperty("ticks","5")
        .setProperty("dragaction","_model._method_for_sliderR_dragaction()")
        .setProperty("background","GRAY")
        .getObject();
    // A single-column grid that stacks the play/pause and reset buttons vertically inside the
    // bottom strip.
    panel = (JPanel)
    addElement(new ControlPanel(),"panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","buttonsPanel")
        .setProperty("layout","GRID:0,1,0,0")
        .setProperty("background","DARKGRAY")
        .setProperty("foreground","WHITE")
        .getObject();
    // A two-state button bound to _isPaused: it shows textOn and runs actionOn in one state and
    // textOff with actionOff in the other. propagateValues keeps _isPaused in step with the
    // simulation.
    playPauseButton = (JButton)
    addElement(new ControlTwoStateButton(),"playPauseButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel")
        .setProperty("variable","_isPaused")
        .setProperty("size",_simulation.translateString("View.playPauseButton.size","\"90,35\""))
        .setProperty("textOn",_simulation.translateString("View.playPauseButton.textOn","\"Iniciar\""))
        .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
        .setProperty("textOff",_simulation.translateString("View.playPauseButton.textOff","\"Pausa\""))
        .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()")
        .getObject();
    // Runs the model's reset method; the second action refreshes the view afterwards, as it does
    // for every element here.
    resetButton = (JButton)
    addElement(new ControlButton(),"resetButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel")
        .setProperty("text",_simulation.translateString("View.resetButton.text","\"Reset\""))
        .setProperty("action","_model._method_for_resetButton_action()")
        .setProperty("size",_simulation.translateString("View.resetButton.size","\"90,35\""))
        .getObject();
    // Top strip of the frame that holds the two bars.
    panel2 = (JPanel)
    addElement(new ControlPanel(),"panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","north")
        .setProperty("parent","drawingFrame")
        .setProperty("layout","HBOX")
        .setProperty("foreground","128,0,0")
        .getObject();
    barI = (JProgressBarDouble)
    addElement(new ControlBar(),"barI")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel2")
        .setProperty("variable","I")
        .setProperty("minimum","0.0")
        .setProperty("maximum","2.0")
        .setProperty("format",_simulation.translateString("View.barI.format","\"I=2*m*R*R/5=0.00\""))
        .getObject();
    // The bar shows L on a fixed 0 to 5 scale, formatted through translateString like the other
    // labels.
    barL = (JProgressBarDouble)
    addElement(new ControlBar(),"barL")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel2")
        .setProperty("variable","L")
        .setProperty("minimum","0.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.barL.format","\"L=I*\u00a3s=I*2*\u00a3k/T=0.00\""))
        .getObject();
  }

  

  // --------------------------
  // Reset
  // --------------------------

  @Override
  public void reset() {
    // Only the properties that had constant values in createControl are reapplied. Properties
    // bound to variables or model methods, such as minimumX, radius, sizeZ or the sliderR limits,
    // are left to the bindings.
    getElement("drawingFrame")
        .setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\""))
        .setProperty("visible","true");
    getElement("drawingPanel3D")
        .setProperty("cameraAzimuth","-0.16999999999999993")
        .setProperty("cameraAltitude","0.38")
        .setProperty("cameraFocusX","0.0")
        .setProperty("cameraFocusY","0.0")
        .setProperty("cameraFocusZ","0.0")
        .setProperty("cameraRotation","0.0")
        .setProperty("background","200,220,208");
    getElement("text3DL")
        .setProperty("text",_simulation.translateString("View.text3DL.text","\"L\""))
        .setProperty("font","Monospaced,BOLD,20")
        .setProperty("lineColor","128,0,255")
        .setProperty("fillColor","128,0,255");
    getElement("sphere3D")
        .setProperty("lineColor","255,128,0")
        .setProperty("fillColor","192,192,192,128")
        .setProperty("resolution","1,24,12");
    getElement("arrow3D")
        .setProperty("sizeX","0")
        .setProperty("sizeY","0")
        .setProperty("lineColor","128,0,255")
        .setProperty("fillColor","128,0,255");
    getElement("buttonsPanel")
        .setProperty("borderType","LOWERED_ETCHED")
        .setProperty("background","DARKGRAY")
        .setProperty("foreground","192,255,0");
    getElement("sliderT")
        .setProperty("minimum","1.0")
        .setProperty("maximum","10.0")
        .setProperty("format",_simulation.translateString("View.sliderT.format","\"T=0.0s\""))
        .setProperty("ticks","10")
        .setProperty("closest","true")
        .setProperty("background","GRAY");
    getElement("sliderm")
        .setProperty("minimum","1.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.0\""))
        .setProperty("ticks","5")
        .setProperty("background","GRAY");
    getElement("sliderR")
        .setProperty("format",_simulation.translateString("View.sliderR.format","\"R=0.0\""))
        .setProperty("ticks","5")
        .setProperty("background","GRAY");
    getElement("panel")
        .setProperty("background","DARKGRAY")
        .setProperty("foreground","WHITE");
    getElement("playPauseButton")
        .setProperty("size",_simulation.translateString("View.playPauseButton.size","\"90,35\""))
        .setProperty("textOn",_simulation.translateString("View.playPauseButton.textOn","\"Iniciar\""))
        .setProperty("textOff",_simulation.translateString("View.playPauseButton.textOff","\"Pausa\""));
    getElement("resetButton")
        .setProperty("text",_simulation.translateString("View.resetButton.text","\"Reset\""))
        .setProperty("size",_simulation.translateString("View.resetButton.size","\"90,35\""));
    getElement("panel2")
        .setProperty("foreground","128,0,0");
    getElement("barI")
        .setProperty("minimum","0.0")
        .setProperty("maximum","2.0")
        .setProperty("format",_simulation.translateString("View.barI.format","\"I=2*m*R*R/5=0.00\""));
    getElement("barL")
        .setProperty("minimum","0.0")
        .setProperty("maximum","5.0")
        .setProperty("format",_simulation.translateString("View.barL.format","\"L=I*\u00a3s=I*2*\u00a3k/T=0.00\""));
    // Every block flag goes back to true, so the next propagateValues pushes all 23 model values
    // again, including ones that were blocked mid-edit.
    __range_canBeChanged__ = true;  
    __xmin_canBeChanged__ = true;  
    __xmax_canBeChanged__ = true;  
    __ymin_canBeChanged__ = true;  
    __ymax_canBeChanged__ = true;  
    __zmin_canBeChanged__ = true;  
    __zmax_canBeChanged__ = true;  
    __t_canBeChanged__ = true;  
    __dt_canBeChanged__ = true;  
    __size_canBeChanged__ = true;  
    __size2_canBeChanged__ = true;  
    __stroke_canBeChanged__ = true;  
    __pi_canBeChanged__ = true;  
    __m_canBeChanged__ = true;  
    __R_canBeChanged__ = true;  
    __T_canBeChanged__ = true;  
    __w_canBeChanged__ = true;  
    __I_canBeChanged__ = true;  
    __L_canBeChanged__ = true;  
    __matrix_canBeChanged__ = true;  
    __c1_canBeChanged__ = true;  
    __c2_canBeChanged__ = true;  
    __c3_canBeChanged__ = true;  
    // The superclass reset runs last, after the widget properties and flags have been restored.
    super.reset();
  }
}
