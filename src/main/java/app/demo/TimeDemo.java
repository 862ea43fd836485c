/*
 * Groups stateless demonstration methods that share no fields and never call each other. Static
 * methods print a fixed greeting. Instance methods compare stored and fresh clock readings, return
 * a new Date, convert a checked Exception into a RuntimeException, or run an empty counting loop.
 * Because no method reads or writes shared state, they can run in any order, repeatedly, or from
 * several threads without affecting one another, apart from interleaved lines on standard output.
 */
package app.demo;

import java.util.Date;

/**
 * Declares no fields and no constructor, so the default no-argument constructor is enough to call
 * any instance method.
 */
public class TimeDemo {
    /**
     * Prints Hello followed by the platform line separator to System.out. The parameter list
     * matches a main method but the name does not, so the JVM will not use it as an entry point.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading, then two more inside the tests, and prints one of three messages
     * depending on how the later readings compare with the first.
     */
    public void checkTimeOrder1() {
        // Kept as the reference point. Each branch test below calls currentTimeMillis again, so
        // the less-than test and the equality test compare against two different readings.
        long checkTimeOrder1 = System.currentTimeMillis();

        // True only if the wall clock moved backward, for example after a system time adjustment,
        // because currentTimeMillis follows the system clock rather than a monotonic one.
        if (System.currentTimeMillis() < checkTimeOrder1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder1) {
            // Reached when the third reading falls in the same millisecond as the first, which is
            // common since the calls run back to back.
            System.out.println("Time stood still!");
        } else {
            // Example: with a stored value of 1000, a second reading of 1000 fails the less-than
            // test and a third reading of 1001 fails the equality test, so this message prints
            // even though the second reading saw no change.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally; every call throws a RuntimeException that carries a checked
     * Exception as its cause.
     */
    public void throwWrapped1() {
        try {
            // Thrown and caught inside the same method, so the checked Exception never needs a
            // throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The single-argument RuntimeException constructor keeps e as the cause, with its
            // stack trace, and sets its own message to the cause's toString, java.lang.Exception:
            // Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as checkTimeOrder1, using its own local variable; the same
     * backward-clock and mixed-reading cases apply.
     */
    public void checkTimeOrder2() {
        long checkTimeOrder2 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder3() {
        long checkTimeOrder3 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder3) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder3) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date holding the current time in milliseconds since the epoch. Each call
     * allocates a separate mutable object, so changing one returned Date never alters another.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Same as currentDate1; two quick calls may return Dates with equal times but never the same
     * object.
     */
    public Date currentDate2() {
        return new Date();
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate3() {
        return new Date();
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder4() {
        long checkTimeOrder4 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder4) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder4) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwWrapped1: always ends with a RuntimeException whose cause message is Failed.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder5() {
        long checkTimeOrder5 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder5) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder5) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder6() {
        long checkTimeOrder6 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder6) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder6) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate4() {
        return new Date();
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder7() {
        long checkTimeOrder7 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder7) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder7) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder8() {
        long checkTimeOrder8 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder8) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder8) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate5() {
        return new Date();
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate6() {
        return new Date();
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder9() {
        long checkTimeOrder9 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder9) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder9) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate7() {
        return new Date();
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate8() {
        return new Date();
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate9() {
        return new Date();
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate10() {
        return new Date();
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate11() {
        return new Date();
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder10() {
        long checkTimeOrder10 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder10) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder10) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder11() {
        long checkTimeOrder11 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder11) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder11) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate12() {
        return new Date();
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate13() {
        return new Date();
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder12() {
        long checkTimeOrder12 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder12) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder12) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate14() {
        return new Date();
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder13() {
        long checkTimeOrder13 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder13) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder13) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder14() {
        long checkTimeOrder14 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder14) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder14) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate15() {
        return new Date();
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder15() {
        long checkTimeOrder15 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder15) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder15) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeOrder1.
     */
    public void checkTimeOrder16() {
        long checkTimeOrder16 = System.currentTimeMillis();

        if (System.currentTimeMillis() < checkTimeOrder16) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkTimeOrder16) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate16() {
        return new Date();
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate17() {
        return new Date();
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate18() {
        return new Date();
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as currentDate1.
     */
    public Date currentDate19() {
        return new Date();
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwWrapped1.
     */
    public void throwWrapped15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same output as printHello1.
     */
    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Runs an empty loop ten times and returns. The counter is local, so nothing outside the
     * method observes it and the only effect is the time spent.
     */
    public void spinLoop1() {
        // The condition is tested eleven times: it passes for 0 through 9, then fails once the
        // counter reaches 10.
        for (int spinLoop1 = 0; spinLoop1 < 10; spinLoop1++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop2() {
        for (int spinLoop2 = 0; spinLoop2 < 10; spinLoop2++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop3() {
        for (int spinLoop3 = 0; spinLoop3 < 10; spinLoop3++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop4() {
        for (int spinLoop4 = 0; spinLoop4 < 10; spinLoop4++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop5() {
        for (int spinLoop5 = 0; spinLoop5 < 10; spinLoop5++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop6() {
        for (int spinLoop6 = 0; spinLoop6 < 10; spinLoop6++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop7() {
        for (int spinLoop7 = 0; spinLoop7 < 10; spinLoop7++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop8() {
        for (int spinLoop8 = 0; spinLoop8 < 10; spinLoop8++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop9() {
        for (int spinLoop9 = 0; spinLoop9 < 10; spinLoop9++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop10() {
        for (int spinLoop10 = 0; spinLoop10 < 10; spinLoop10++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop11() {
        for (int spinLoop11 = 0; spinLoop11 < 10; spinLoop11++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop12() {
        for (int spinLoop12 = 0; spinLoop12 < 10; spinLoop12++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop13() {
        for (int spinLoop13 = 0; spinLoop13 < 10; spinLoop13++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop14() {
        for (int spinLoop14 = 0; spinLoop14 < 10; spinLoop14++) {
        }
    }

    /**
     * Same as spinLoop1.
     */
    public void spinLoop15() {
        for (int spinLoop15 = 0; spinLoop15 < 10; spinLoop15++) {
        }
    }
}
