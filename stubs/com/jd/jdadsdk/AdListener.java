// Stand-in for the JD ad SDK's ad view listener (com.jd.jdadsdk.AdListener); JDAdView only keeps one.
package com.jd.jdadsdk;

public interface AdListener {
}
