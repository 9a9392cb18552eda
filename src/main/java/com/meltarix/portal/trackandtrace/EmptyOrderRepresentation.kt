/*
 * A stateless singleton ShippableRepresentation, so every use shares one instance.
 */
package com.meltarix.portal.trackandtrace

object EmptyOrderRepresentation : ShippableRepresentation
