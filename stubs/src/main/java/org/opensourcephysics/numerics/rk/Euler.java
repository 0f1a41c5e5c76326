// Stand-in for the numerics, drawing and tools library: Euler's method.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.EulerIntegrator;
import org.opensourcephysics.numerics.CommonsMathSolver;
import org.opensourcephysics.numerics.ODE;

public class Euler extends CommonsMathSolver {
  public Euler(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator(double stepSize) { return new EulerIntegrator(stepSize); }
}
