/*
 * Prints the current wall-clock time in milliseconds and compares clock readings taken one after
 * another, printing one of three decoded messages.
 */
package timing;

import app.constants.StringDecoder;

import java.util.Date;

public class ClockPrinter {

    public static void printMillisString() {
        long s = System.currentTimeMillis();
        System.out.println("" + s);
    }

    /**
     * Each branch condition calls currentTimeMillis again, so the less-than test and the equality
     * test compare s with two different later readings. The else branch runs when neither holds.
     */
    public static void compareClock() {
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == s) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }

    public static void printDate() {
        Date d = new Date();
        System.out.println(d.getTime());
    }

    /**
     * Produces the same output as printMillisString, because the long is concatenated onto a
     * string before printing.
     */
    public static void printMillisConcat() {
        long s = System.currentTimeMillis();
        System.out.println("" + s);
    }

    /**
     * Instance version of compareClock, with the same three branches.
     */
    public void compareClockInstance() {
        long s = System.currentTimeMillis();
        if (System.currentTimeMillis() < s) {
            System.out.println(StringDecoder.decode("",""));
        } else if (System.currentTimeMillis() == s) {
            System.out.println(StringDecoder.decode("",""));
        } else {
            System.out.println(StringDecoder.decode("",""));
        }
    }
}
