// Stand-in for Open Source Physics (org.opensourcephysics), written from this project's calls: see README.md.
package org.opensourcephysics.numerics;

/** Steps an ODE with its solver: a step of the step size, made of internal steps, at most the maximum number of them */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private int maximumInternalSteps = 10000;
  private int errorCode;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length-1];
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.setInternalStepSize(stepSize);
    reinitialize();
  }

  /** The solver reads the ODE's current state at every step: what is left is to clear the last failure */
  public void reinitialize() {
    errorCode = 0;
    errorMessage = null;
  }

  public void userReinitialize() { reinitialize(); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setTolerances(double absolute, double relative) {} // a fixed-step solver has no tolerance to keep
  public void setBestInterpolation(boolean best) {} // no event is located, so nothing is interpolated
  public void setEstimateFirstStep(boolean estimate) {} // a fixed step has no first step to estimate
  public void setEnableExceptions(boolean enable) {} // a failure shows as an error code, never as an exception
  public void removeAllEvents() {} // the stand-in holds no event

  public int getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }

  public double step() {
    double done = 0;
    for (int steps=0; done<stepSize; steps++) {
      if (steps==maximumInternalSteps) {
        errorCode = 1;
        errorMessage = "A step of "+stepSize+" needs more than "+maximumInternalSteps+" internal steps";
        break;
      }
      done += solver.internalStep(stepSize-done);
    }
    return done;
  }

  public double maxStep() { return solver.internalStep(solver.getInternalStepSize()); }
}
