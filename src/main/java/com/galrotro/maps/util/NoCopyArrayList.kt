package com.galrotro.maps.util

/** An ArrayList handed on as it is, without defensive copies by its receivers. */
class NoCopyArrayList<T> : ArrayList<T> {
    constructor() : super()
    constructor(initialCapacity: Int) : super(initialCapacity)
    constructor(elements: Collection<T>) : super(elements)
}
