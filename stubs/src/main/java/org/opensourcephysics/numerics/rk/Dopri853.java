// Stand-in for the numerics, drawing and tools library: the Dormand-Prince 8(5,3) method, adaptive, within the tolerances.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;
import org.opensourcephysics.numerics.CommonsMathSolver;
import org.opensourcephysics.numerics.ODE;

public class Dopri853 extends CommonsMathSolver {
  public Dopri853(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator(double stepSize) {
    return new DormandPrince853Integrator(stepSize * 1e-10, stepSize, absoluteTolerance, relativeTolerance);
  }
}
