/*
 * Exposes a declaration's annotations as a list of java.lang.annotation.Annotation.
 */
package reflect

import java.lang.annotation.Annotation

interface Annotated {
    val annotations: List<Annotation>
}
