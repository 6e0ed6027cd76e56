package Unpropagated

/** A host that services are made for (a class with a no-argument constructor). */
interface Host {
    fun baseUrl(): String
}
