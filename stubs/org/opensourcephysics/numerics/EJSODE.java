// Stand-in for Open Source Physics (org.opensourcephysics), written from this project's calls: see README.md.
package org.opensourcephysics.numerics;

/** An ODE of an EJS model, with its own event solver and a solver class that can be changed */
public interface EJSODE extends ODE {
  void initializeSolver();
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  String setSolverClass(String solverName);
}
