// Stand-in for Open Source Physics (org.opensourcephysics), written from this project's calls: see README.md.
package org.opensourcephysics.numerics;

/** An ordinary differential equation: its state, whose last entry is the independent variable, and the state's rate */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
