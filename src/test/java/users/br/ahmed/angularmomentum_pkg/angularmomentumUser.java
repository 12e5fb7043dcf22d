package users.br.ahmed.angularmomentum_pkg;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/** What the tests do as a user would: on the Swing event thread, where the simulation plays */
class angularmomentumUser {

  /** Runs the action on the event thread; what fails there fails the test */
  static void onSwing(Runnable action) throws Throwable {
    // This must not be called on the event thread itself, where invokeAndWait throws an Error.
    try {
      SwingUtilities.invokeAndWait(action);
    } catch (InvocationTargetException exception) {
      // invokeAndWait wraps what the action throws. Rethrowing the cause fails the test with it as
      // itself, so an AssertionError counts as a failure.
      throw exception.getCause();
    }
  }

  /** What the action prints, on System.out and System.err */
  static String printed(Runnable action) {
    PrintStream out = System.out, err = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Both streams share one autoflushing buffer. They are global, so whatever other threads print
    // meanwhile is caught too.
    System.setOut(new PrintStream(buffer, true));
    System.setErr(System.out);
    try {
      action.run();
    } finally {
      System.setOut(out);
      System.setErr(err);
    }
    return buffer.toString();
  }

  /** The text that a slider shows above itself */
  static String title(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  /** The components of a type inside a container, in the order they are laid out */
  static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) found.add(type.cast(component));
      // The search goes depth first: a container comes before its contents, which are searched
      // too.
      if (component instanceof Container) found.addAll(find((Container) component, type));
    }
    return found;
  }
}
