/*
 * Prints the current time in milliseconds and two small fixed loop sums.
 */
package timing;

import java.util.Date;

public class SumPrinter {

    public static void printCurrentTime() {
        Date d = new Date();
        System.out.println(d.getTime());
    }

    public void printTimestamp() {
        Date d = new Date();
        System.out.println(d.getTime());
    }

    /**
     * Adds 0 through 5, so it always prints 15.
     */
    public void printLoopSum() {
        int s = 0;
        for (int i = 0; i < 6; i++) {
            s += i;
        }
        System.out.println(s);
    }

    /**
     * Adds 0 through 3, so it always prints 6.
     */
    public void printSum() {
        int s = 0;
        for (int i = 0; i < 4; i++) {
            s += i;
        }
        System.out.println(s);
    }
}
