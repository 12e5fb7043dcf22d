// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** The slider that a ControlSlider shows: ControlSlider maps its double value onto the knob */
public class JSliderDouble extends JSlider {}
