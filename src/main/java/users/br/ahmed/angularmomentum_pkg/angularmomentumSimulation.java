/*
 * Links the model to its view and sets up how the simulation runs. The constructor records whether
 * it runs under EJS, attaches the model and creates the view, then sets a rate of 20 frames per
 * second and one model step per frame. It then resets the model and chooses the locale.
 * setViewLocale fills each view element with translated text, falling back to a built-in default.
 * initEmersion adds a Moodle connection when the applet supplies a MoodleURL parameter.
 */
package users.br.ahmed.angularmomentum_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class angularmomentumSimulation extends Simulation  {

  public angularmomentumSimulation(angularmomentum _model, String _name, java.awt.Frame _frame, java.net.URL _codebase, boolean _start) {
    videoUtil = new VideoUtil();
try { this.setUnderEjs( "true".equals( java.lang.System.getProperty("osp_ejs") )); } catch (Exception any) { this.setUnderEjs( false ); }
    setCodebase(_codebase);
    setModel(_model);
    // Set here, before the view is built and reset runs, so the model already refers to this
    // simulation during those steps.
    _model._simulation = this;
    setView(_model._view = new angularmomentumView(this,_name,_frame));

    // Under an applet, the main frame is captured by the applet instead of being shown as a
    // separate window.
    if (_model._isApplet()) { _model._getApplet().captureWindow(_model,"drawingFrame"); }
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Reset runs in both cases. Only its order relative to enabling autoplay depends on _start.
    if (_start) { setAutoplay(true); reset(); } else { reset(); setAutoplay(true); }
    // An applet's locale parameter takes precedence. Otherwise the current locale item is applied
    // again so the view texts are set.
    if ( (_model._getApplet()!=null) && (_model._getApplet().getParameter("locale")!=null))
      setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else setLocaleItem(this.getLocaleItem(),false);
  }

  public java.util.List<String> getWindowsList () {
    java.util.List<String> list = new java.util.ArrayList<String>();
    list.add("drawingFrame");
    return list;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  protected void setViewLocale () {
    // Each translateString call looks up its key and falls back to the quoted default when no
    // translation exists.
    getView().getElement("drawingFrame").setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).setProperty("size",translateString("View.drawingFrame.size","\"550,509\""));
    getView().getElement("drawingPanel3D");
    getView().getElement("text3DL").setProperty("text",translateString("View.text3DL.text","\"L\""));
    getView().getElement("sphere3D");
    getView().getElement("arrow3D");
    getView().getElement("buttonsPanel");
    getView().getElement("sliderT").setProperty("format",translateString("View.sliderT.format","\"T=0.0s\""));
    getView().getElement("sliderm").setProperty("format",translateString("View.sliderm.format","\"m=0.0\""));
    getView().getElement("sliderR").setProperty("format",translateString("View.sliderR.format","\"R=0.0\""));
    getView().getElement("panel");
    getView().getElement("playPauseButton").setProperty("size",translateString("View.playPauseButton.size","\"90,35\"")).setProperty("textOn",translateString("View.playPauseButton.textOn","\"Iniciar\"")).setProperty("textOff",translateString("View.playPauseButton.textOff","\"Pausa\""));
    getView().getElement("resetButton").setProperty("text",translateString("View.resetButton.text","\"Reset\"")).setProperty("size",translateString("View.resetButton.size","\"90,35\""));
    getView().getElement("panel2");
    getView().getElement("barI").setProperty("format",translateString("View.barI.format","\"I=2*m*R*R/5=0.00\""));
    getView().getElement("barL").setProperty("format",translateString("View.barL.format","\"L=I*\u00a3s=I*2*\u00a3k/T=0.00\""));
    super.setViewLocale();
  }

  public LauncherApplet initEmersion () {
    LauncherApplet ejsApplet = super.initEmersion(); // inits the eMersion service

    if (ejsApplet!=null) {
      String murl = ejsApplet.getParameter("MoodleURL");
      System.out.println("MoodleURL = "+murl);
      if (murl!=null) {
        // The Moodle connection replaces the eMersion service only when a MoodleURL parameter is
        // present.
        this.eMersion = new MoodleConnection(ejsApplet,this);
      }
    }

    return ejsApplet;
  }

}
