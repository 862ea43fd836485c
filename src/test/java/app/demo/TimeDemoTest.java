/*
 * Checks TimeDemo's small methods by calling them directly and capturing what they print.
 * System.out is swapped for an in-memory stream before each test and restored after it.
 */
package app.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeDemoTest {
    private final TimeDemo demo = new TimeDemo();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @Before
    public void captureOutput() {
        systemOut = System.out;
        // Autoflush is on so each println reaches the buffer before the assertions read it.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(systemOut);
    }

    @Test
    public void printHelloPrintsOneLine() {
        // Called statically with null; the test passes only if exactly Hello and one line
        // separator are printed.
        TimeDemo.printHello1(null);
        assertEquals("Hello" + System.lineSeparator(), out.toString());
    }

    @Test
    public void checkTimeOrderPrintsExactlyOneOfItsLines() {
        demo.checkTimeOrder1();
        String line = out.toString().trim();
        // The trimmed output must equal exactly one of the three lines; it is also the assertion
        // message, so a failure shows what was printed.
        assertTrue(line, Arrays.asList("Time travelling, woo hoo!", "Time stood still!",
                "Ok, time still moving forward").contains(line));
    }

    @Test
    public void currentDateIsANewDateOfTheCall() {
        long before = System.currentTimeMillis();
        Date first = demo.currentDate1();
        Date second = demo.currentDate1();
        long after = System.currentTimeMillis();
        // Each call must return a fresh Date object, and both times must fall between the clock
        // readings taken around the calls.
        assertNotSame(first, second);
        assertTrue(before <= first.getTime() && second.getTime() <= after);
    }

    @Test
    public void throwWrappedWrapsFailed() {
        try {
            demo.throwWrapped1();
        } catch (RuntimeException e) {
            // The cause's class must be plain Exception, not a subclass, and its message must be
            // Failed.
            assertEquals(Exception.class, e.getCause().getClass());
            assertEquals("Failed", e.getCause().getMessage());
            return;
        }
        // Reached only if throwWrapped1 returned normally.
        throw new AssertionError("nothing thrown");
    }

    @Test
    public void spinLoopPrintsNothing() {
        demo.spinLoop1();
        assertEquals("", out.toString());
    }
}
