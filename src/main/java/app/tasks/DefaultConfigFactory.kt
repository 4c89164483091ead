/*
 * Returns a new lc_2 instance each time this singleton factory is invoked.
 */
package app.tasks

import com.ironsource.lc_2

import factory.Factory2

object DefaultConfigFactory : Factory2<lc_2> { override fun invoke() = lc_2() }
