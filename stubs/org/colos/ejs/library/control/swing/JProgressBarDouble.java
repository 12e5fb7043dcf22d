// Stand-in for the EJS runtime (org.colos.ejs.library), written from this project's calls: see README.md.
package org.colos.ejs.library.control.swing;

import javax.swing.JProgressBar;

/** The bar that a ControlBar shows: ControlBar maps its double value onto the bar */
public class JProgressBarDouble extends JProgressBar {}
