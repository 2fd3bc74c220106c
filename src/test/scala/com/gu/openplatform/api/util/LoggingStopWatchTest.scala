/*
 * Checks LoggingStopWatch with JUnit for logger naming, rethrowing with the watch stopped, and
 * recording into solrQueryTimingMetric. Each test takes a fresh watch from newWatch, but the
 * metric's counters are shared state.
 */
package com.gu.openplatform.api.util

import com.gu.openplatform.api.management.TimingMetrics.solrQueryTimingMetric
import org.junit.Assert._
import org.junit.Test

class LoggingStopWatchTest extends Logging {
  def newWatch = new LoggingStopWatch(log, "query", solrQueryTimingMetric)

  @Test def loggerIsNamedAfterTheRuntimeClass {
    assertEquals(getClass.getName, log.getName)
  }

  @Test def executeAndLogRethrowsWithTheWatchStopped {
    val watch = newWatch
    val e = new Exception
    assertSame(e, assertThrows(classOf[Exception], () => watch executeAndLog (throw e)))
    // Equal readings around a 20 ms sleep show that the failing call stopped the watch.
    assertEquals(watch.time, { Thread sleep 20; watch.time })
  }

  @Test def solrQueriesRecordsOnlyCallsThatReturn {
    assertEquals("solrQueries", solrQueryTimingMetric.name)
    val watch = newWatch
    assertEquals("r", watch executeAndLogWithMetricUpdate { Thread sleep 5; "r" })
    assertEquals((1L, watch.time), (solrQueryTimingMetric.count, solrQueryTimingMetric.totalTimeInMillis))
    assertThrows(classOf[Exception], () => newWatch executeAndLogWithMetricUpdate (throw new Exception))
    // A thrown call leaves the count at one, so failures aren't recorded.
    assertEquals(1, solrQueryTimingMetric.count)
  }
}
