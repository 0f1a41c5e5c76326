// Stand-in for the numerics, drawing and tools library: a generated model's ODE, as the model hands it out.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  String setSolverClass(String solverName);
  void setEnabled(boolean enabled);
  double getIndependentVariableValue();
  double getInternalStepSize();
  boolean isAccelerationIndependentOfVelocity();
  void initializeSolver();
  void resetSolver();
  void automaticResetSolver();
  double step();
  double solverStep();
}
