// Stand-in for the numerics, drawing and tools library: the base of the solvers, which hand their steps on to commons-math3.
package org.opensourcephysics.numerics;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;

public abstract class CommonsMathSolver implements ODESolverInterpolator, FirstOrderDifferentialEquations {
  private final ODE ode;
  private double internalStepSize = 0.1;
  protected double absoluteTolerance = 1e-6, relativeTolerance = 1e-6;

  protected CommonsMathSolver(ODE ode) { this.ode = ode; }

  /** The integrator of one step of that size. */
  protected abstract FirstOrderIntegrator integrator(double stepSize);

  public ODE getODE() { return ode; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }
  public double getInternalStepSize() { return internalStepSize; }

  public void setTolerances(double absoluteTolerance, double relativeTolerance) {
    this.absoluteTolerance = absoluteTolerance;
    this.relativeTolerance = relativeTolerance;
  }

  public int getDimension() { return ode.getState().length; }

  public void computeDerivatives(double time, double[] state, double[] rate) { ode.getRate(state, rate); }

  /** The state holds its own independent variable, so the integrator's time runs from 0. */
  public void step(double stepSize) {
    double[] state = ode.getState();
    integrator(stepSize).integrate(this, 0, state, stepSize, state);
  }
}
