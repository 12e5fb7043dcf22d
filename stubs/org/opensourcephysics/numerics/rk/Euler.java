// Stand-in for Open Source Physics (org.opensourcephysics), written from this project's calls: see README.md.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/** The explicit Euler method: the state moves along its rate for a step */
public class Euler implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize;

  public Euler(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }
  public void setInternalStepSize(double stepSize) { this.stepSize = stepSize; }
  public double getInternalStepSize() { return stepSize; }

  public double internalStep(double maximum) {
    double step = Math.min(stepSize, maximum);
    double[] state = ode.getState(), rate = new double[state.length];
    ode.getRate(state, rate);
    for (int i=0; i<state.length; i++) state[i] += step*rate[i];
    return step;
  }
}
