/*
 * Declares no fields or methods; only Java's implicit no-argument constructor exists.
 */
package com.example.newfatafatking.Model;

public class WithdrawMoneyModel {
}
