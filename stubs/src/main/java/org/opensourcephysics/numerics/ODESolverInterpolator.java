// Stand-in for the numerics, drawing and tools library: a solver that advances its ODE's state in place.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  void setInternalStepSize(double stepSize);
  double getInternalStepSize();
  void setTolerances(double absoluteTolerance, double relativeTolerance);
  /** Advances the state, whose last entry is the independent variable, by stepSize. */
  void step(double stepSize);
}
