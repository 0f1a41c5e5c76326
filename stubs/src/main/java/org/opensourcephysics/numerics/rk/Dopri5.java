// Stand-in for the numerics, drawing and tools library: the Dormand-Prince 5(4) method, adaptive, within the tolerances.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince54Integrator;
import org.opensourcephysics.numerics.CommonsMathSolver;
import org.opensourcephysics.numerics.ODE;

public class Dopri5 extends CommonsMathSolver {
  public Dopri5(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator(double stepSize) {
    return new DormandPrince54Integrator(stepSize * 1e-10, stepSize, absoluteTolerance, relativeTolerance);
  }
}
