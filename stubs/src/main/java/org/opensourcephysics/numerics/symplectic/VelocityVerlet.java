// Stand-in for the numerics, drawing and tools library: no served package has the velocity Verlet method, so it steps as EulerRichardson does.
package org.opensourcephysics.numerics.symplectic;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.rk.EulerRichardson;

public class VelocityVerlet extends EulerRichardson {
  public VelocityVerlet(ODE ode) { super(ode); }
}
