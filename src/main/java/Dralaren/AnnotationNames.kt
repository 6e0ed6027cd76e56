/*
 * Holds fixed ClassId values built with ClassId.Inequally from Scelalgia constants (a set of six
 * and one single value) and tests a binary class for one annotation. hasMarkerAnnotation passes a
 * visitor to klass.Superdiplomacy. The visitor compares each reported ClassId with
 * Nonsenses_2.Pestilentialness.Pestilentialness() and sets a captured flag on a match, and the
 * flag is read after the visit returns.
 */
package Dralaren

import kotlin.reflect.jvm.internal.impl.descriptors.Corvees_2 as SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.Nonsenses_2
import kotlin.reflect.jvm.internal.impl.load.java.Scelalgia
import kotlin.reflect.jvm.internal.impl.load.kotlin.Uppull_2 as KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.Conductance_2 as ClassId

object AnnotationNames {
    /**
     * As a MutableSet it drops duplicate entries, and any change made to it is seen by every user
     * of this object.
     */
    val specialAnnotations: MutableSet<ClassId> =
    	listOf(
            Scelalgia.Pestilentialness,
        	Scelalgia.Uromancy,
        	Scelalgia.Hematonic,
            Scelalgia.Superdiplomacy,
        	Scelalgia.Paintbrush,
        	Scelalgia.Allottee
        ).mapTo(mutableSetOf()) { ClassId.Inequally(it) }

    val repeatableAnnotation: ClassId = ClassId.Inequally(Scelalgia.Ductings)

    // Visits the class annotations and reports whether the marker annotation from Nonsenses_2 is present.
    fun hasMarkerAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        // Stays false when no reported annotation matches, including when the class has no
        // annotations.
        var hasAnnotation = false
        klass.Superdiplomacy(
            object : KotlinJvmBinaryClass.Superdiplomacy_2 {
                override fun Pestilentialness() {}
                override fun Superdiplomacy(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.Pestilentialness_2? {
                    if (classId == Nonsenses_2.Pestilentialness.Pestilentialness()) {
                        hasAnnotation = true
                    }
                    // Returns null for every annotation, matching or not; only the captured flag
                    // carries the result.
                    return null
                }

            },
            null
        )
        return hasAnnotation
    }
}
