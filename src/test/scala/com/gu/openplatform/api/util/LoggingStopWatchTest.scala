package com.gu.openplatform.api.util

import com.gu.management.timing.TimingMetric
import com.gu.openplatform.api.management.TimingMetrics.solrQueryTimingMetric
import org.junit.Assert._
import org.junit.Test

class LoggingStopWatchTest extends Logging {
  def watch(metric: TimingMetric) = new LoggingStopWatch(log, "query", metric)

  @Test def loggerIsNamedAfterTheRuntimeClass {
    assertEquals(classOf[LoggingStopWatchTest].getName, log.getName)
  }

  @Test def executeAndLogReturnsOrRethrowsWithTheWatchStopped {
    assertEquals(7, watch(null) executeAndLog 7)
    val failing = watch(null)
    val e = new IllegalStateException
    assertSame(e, assertThrows(classOf[IllegalStateException], () => failing executeAndLog (throw e)))
    val time = failing.time
    Thread sleep 20
    assertEquals(time, failing.time)
  }

  @Test def solrQueriesRecordsOnlyCallsThatReturn {
    assertEquals("solrQueries", solrQueryTimingMetric.name)
    val (count, total) = (solrQueryTimingMetric.count, solrQueryTimingMetric.totalTimeInMillis)
    val w = watch(solrQueryTimingMetric)
    assertEquals("r", w executeAndLogWithMetricUpdate { Thread sleep 5; "r" })
    assertEquals(count + 1, solrQueryTimingMetric.count)
    assertEquals(total + w.time, solrQueryTimingMetric.totalTimeInMillis)
    assertThrows(classOf[RuntimeException], () => watch(solrQueryTimingMetric) executeAndLogWithMetricUpdate (throw new RuntimeException))
    assertEquals(count + 1, solrQueryTimingMetric.count)
  }
}
