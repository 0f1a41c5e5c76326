// Stand-in for the numerics, drawing and tools library: the classical fourth-order Runge-Kutta method.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;
import org.opensourcephysics.numerics.CommonsMathSolver;
import org.opensourcephysics.numerics.ODE;

public class RK4 extends CommonsMathSolver {
  public RK4(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator(double stepSize) { return new ClassicalRungeKuttaIntegrator(stepSize); }
}
