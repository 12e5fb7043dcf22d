// Stand-in for Open Source Physics (org.opensourcephysics), written from this project's calls: see README.md.
package org.opensourcephysics.numerics;

/** A solver that steps an ODE's state in place; a model builds it by reflection, with a constructor that takes the ODE */
public interface ODESolverInterpolator {
  ODE getODE();
  void setInternalStepSize(double stepSize);
  double getInternalStepSize();

  /** Advances the ODE's state by one internal step, cut short to at most maximum; returns the step done */
  double internalStep(double maximum);
}
