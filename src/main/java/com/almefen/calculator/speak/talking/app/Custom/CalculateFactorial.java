/*
 * Computes n! as decimal digits, least significant first, by multiplying a digit array by 2
 * through n; only the first getRes() entries are valid.
 */
package com.almefen.calculator.speak.talking.app.Custom;

import java.util.Arrays;

public class CalculateFactorial {
    public static final int MAX = 1000;
    // decimal digits of the result, least significant first; grows by MAX when full
    private int[] res = new int[MAX];
    private int res_size = 1;

    /**
     * Multiplies the first size digits in place, then appends carry digits; [4,2] (24) times 5
     * becomes [0,2,1] (120), returning 3.
     */
    private int multiply(int multiplier, int size)
    {
        int i = 0;
        for (int j = 0; j < size; j++)
        {
            int k = multiplier * this.res[j] + i;
            this.res[j] = (k % 10);
            i = k / 10;
        }
        while (i != 0)
        {
            if (size == this.res.length)
            {
                this.res = Arrays.copyOf(this.res, size + MAX);
            }
            this.res[size] = (i % 10);
            i /= 10;
            size++;
        }
        return size;
    }
    public int[] factorial(int n)
    {
        // Resetting here lets one instance be reused; n below 2 yields 1.
        this.res[0] = 1;
        this.res_size = 1;
        for (int i = 2; i <= n; i++) {
            this.res_size = multiply(i, this.res_size);
        }
        return this.res;
    }
    public int getRes()
    {
        return this.res_size;
    }
}
