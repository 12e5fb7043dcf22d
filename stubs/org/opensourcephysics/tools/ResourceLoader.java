// Stand-in for Open Source Physics (org.opensourcephysics), written from this project's calls: see README.md.
package org.opensourcephysics.tools;

/** Where resources are looked for: the stand-in loads none, so it keeps no path */
public class ResourceLoader {
  /**
   * Ignores the path, unlike Open Source Physics, which adds it to its search list.
   */
  public static void addSearchPath(String path) {} // no resource is loaded
  public static void addAppletSearchPath(String path) {} // no resource is loaded
}
