// Stand-in for Appnext's AppnextError (no registry serves the SDK here): the error a failed load reports.
package com.appnext.core;

public class AppnextError {
}
