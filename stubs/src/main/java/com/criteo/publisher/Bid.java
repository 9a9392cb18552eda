// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher;

/** A bid won for an ad unit, handed to a loader to show the matching ad. */
public final class Bid {
    private final double price;

    public Bid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
