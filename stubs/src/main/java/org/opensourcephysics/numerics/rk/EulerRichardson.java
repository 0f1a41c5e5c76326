// Stand-in for the numerics, drawing and tools library: the midpoint method.
package org.opensourcephysics.numerics.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.MidpointIntegrator;
import org.opensourcephysics.numerics.CommonsMathSolver;
import org.opensourcephysics.numerics.ODE;

public class EulerRichardson extends CommonsMathSolver {
  public EulerRichardson(ODE ode) { super(ode); }

  protected FirstOrderIntegrator integrator(double stepSize) { return new MidpointIntegrator(stepSize); }
}
