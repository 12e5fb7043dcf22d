// Plain stand-in for the EJS runtime's connection to a Moodle server: see README.md.
package org.colos.ejs.library;

/** The connection to the Moodle server named by the applet's MoodleURL parameter: this runtime calls no server */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) {} // keeps nothing: no server is called
}
