/*
 * Tests the solver, ODE and page API of the hiddenMessage model. Each test gets a fresh model
 * built with no arguments in start. The exit method calls onExit after each test so that the
 * model's timer and windows don't carry over into the next test. The printed helper captures what
 * a call writes to standard output or standard error, and solverClass reads the class of the
 * solver behind the "Evol Page" event solver.
 */
package users.ntnu.fkh.hiddenMessage_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.rk.Euler;

/** Solvers by name, the model's ODE, page switches and navigation pages. */
class hiddenMessageSolverTest {
  private hiddenMessage model;

  @BeforeEach
  void start() { model = new hiddenMessage(new String[0]); }

  @AfterEach
  void exit() { model._simulation.onExit(); }

  /** What the call prints on the stream chosen. */
  static String printed(boolean err, Runnable call) {
    // The old stream is kept so the finally block can restore it even if the call throws. The
    // print stream flushes automatically, so the text is in the buffer before toString reads it.
    PrintStream old = err ? System.err : System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (err) System.setErr(new PrintStream(out, true)); else System.setOut(new PrintStream(out, true));
    try { call.run(); }
    finally { if (err) System.setErr(old); else System.setOut(old); }
    return out.toString();
  }

  String solverClass() { return model._getEventSolver("Evol Page").getSolver().getClass().getName(); }

  @Test
  void solversAreChosenByName() {
    String prefix = "org.opensourcephysics.numerics.";
    // Each display name maps to its class name under the prefix. Map.of gives no iteration order,
    // so every entry is checked against the t read just before its own step rather than against a
    // fixed running total.
    Map<String,String> names = Map.of("Euler", "rk.Euler", "Euler-Richardson", "rk.EulerRichardson", "Verlet", "symplectic.VelocityVerlet",
        "Dormand-Prince 8", "rk.Dopri853", "Fehlberg 7", "rk.Fehlberg78", "Radau", "rk.Radau5", "QSS", "qss.Qss3");
    names.forEach((name, solver) -> {
      assertEquals(prefix + solver, model._setSolverClass("Evol Page", name));
      assertEquals(prefix + solver, solverClass());
      double t = model.t;
      model._getODE("Evol Page").step();
      // Whatever the solver, one step advances t by 0.05. For example, if t is 0.10 before the
      // step, it is 0.15 after it.
      assertEquals(t + 0.05, model.t, 1e-9, name);
    });
    String kept = solverClass();
    // An unknown solver name returns null and leaves the solver from the previous entry in place.
    assertNull(model._setSolverClass("Evol Page", "nonsense"));
    assertEquals(kept, solverClass());
    // A page name that is unknown is reported on standard error, not by an exception.
    assertTrue(printed(true, () -> model._setSolverClass("No Page", "Euler")).contains("There is no ODE with this name No Page"));
    model._setSolverClass("Evol Page", Euler.class);
    assertEquals(Euler.class.getName(), solverClass());
  }

  @Test
  void theOdeStepsTimeUntilDisabled() {
    EJSODE ode = model._getODE("Evol Page");
    // step returns the time it advanced, and the ODE's independent variable is the model's t.
    assertEquals(0.05, ode.step());
    assertEquals(0.05, model.t, 1e-12);
    assertEquals(model.t, ode.getIndependentVariableValue());
    assertSame(ode.getEventSolver(), model._getEventSolver("Evol Page"));
    // Once the ODE is disabled, a step leaves t at 0.05.
    ode.setEnabled(false);
    ode.step();
    assertEquals(0.05, model.t, 1e-12);
    assertNull(model._getODE("No Page"));
    assertNull(model._getODE(null));
    assertNull(model._getEventSolver("No Page"));
    assertNull(model._getEventSolver(null));
  }

  @Test
  void pagesSwitchOnAndOff() throws Exception {
    // While "Evol Page" is disabled, playing does not advance t. Enabling the page during play
    // lets t grow again without a second play call.
    model._setPageEnabled("Evol Page", false);
    model._play();
    Thread.sleep(200);
    assertEquals(0, model.t);
    model._setPageEnabled("Evol Page", true);
    Thread.sleep(200);
    model._pause();
    assertTrue(model.t > 0);
    // Once the page named by that escaped string is disabled, v no longer reaches clr. Even with v
    // at 100, clr keeps the alpha of 3 after updateAfterModelAction.
    model._setPageEnabled("\u95dc\u4fc2\u5f0f", false);
    model.v = 100;
    model._simulation.updateAfterModelAction();
    assertEquals(new Color(0, 0, 0, 3), model.clr);
    // An unknown page only prints a warning, and it goes to standard output, unlike the solver
    // warning above.
    assertTrue(printed(false, () -> model._setPageEnabled("No Page", true)).contains("_setPageEnabled() warning. Page not found: No Page"));
  }

  @Test
  void navigationPagesAreFoundByLocale() {
    // The registrations are static, so they persist for the rest of the JVM run and are visible to
    // later tests.
    hiddenMessage._addHtmlPageInfo("intro", "_default_", "intro.html", "Intro");
    hiddenMessage._addHtmlPageInfo("intro", "es", "intro_es.html", "Introducción");
    LocaleItem spanish = LocaleItem.getLocaleItem("es");
    assertEquals(spanish, hiddenMessage._getHtmlPageClassInfo("intro", spanish).getLocaleItem());
    // A locale with no page of its own, such as "fr", falls back to the page registered under
    // "_default_".
    assertTrue(hiddenMessage._getHtmlPageClassInfo("intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(hiddenMessage._getHtmlPageClassInfo("unknown", spanish));
    // A key registered only under an unknown locale has no default page, so a lookup with a real
    // locale gives null.
    hiddenMessage._addHtmlPageInfo("other", "no locale", "other.html", "Other");
    assertNull(hiddenMessage._getHtmlPageClassInfo("other", spanish));
  }
}
