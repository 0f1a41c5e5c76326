// Stand-in for the numerics, drawing and tools library: steps a solver by the step size, in internal steps; this model has no events.
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize;
  private int maximumInternalSteps = 10000;
  private int errorCode;
  private String errorMessage;
  private boolean bestInterpolation, estimateFirstStep, enableExceptions;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** The solver reads the ODE's state at every step, so each of these restarts from it. */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    errorCode = 0;
  }
  public void reinitialize() { errorCode = 0; }
  public void userReinitialize() { errorCode = 0; }

  public void removeAllEvents() { }
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { solver.setInternalStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { solver.setTolerances(absoluteTolerance, relativeTolerance); }
  public void setBestInterpolation(boolean best) { bestInterpolation = best; }
  public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }
  public int getErrorCode() { return errorCode; }
  public String getErrorMessage() { return errorMessage; }

  /** Advances by the step size, in internal steps of at most the internal step size; returns the step taken. */
  public double step() {
    int steps = (int) Math.ceil(Math.abs(stepSize / solver.getInternalStepSize()) - 1e-9);
    if (steps > maximumInternalSteps) return fail(1, "More than " + maximumInternalSteps + " internal steps would be needed");
    try { for (int i = 0; i < steps; i++) solver.step(stepSize / steps); }
    catch (RuntimeException exc) { return fail(2, exc.getMessage()); }
    return stepSize;
  }

  /** One internal step. */
  public double maxStep() {
    try { solver.step(solver.getInternalStepSize()); }
    catch (RuntimeException exc) { return fail(2, exc.getMessage()); }
    return solver.getInternalStepSize();
  }

  private double fail(int code, String message) {
    errorCode = code;
    errorMessage = message;
    return 0;
  }
}
