/*
 * Times a by-name block with a commons-lang StopWatch, logging start at trace, duration at debug
 * and exceptions at warn before rethrowing; a StopWatch cannot restart without a reset, so each
 * instance times one call.
 */
package com.gu.openplatform.api.util

import com.gu.management.timing.TimingMetric
import org.apache.commons.lang.time.StopWatch
import org.slf4j.Logger

class LoggingStopWatch(val log: Logger, val activity: String, val metric: TimingMetric) {

  val stopWatch = new StopWatch

  def start {
    log trace activity
    stopWatch.start()
  }

  def stop {
    stopWatch.stop()
    log debug ("{} completed in {} ms", activity, stopWatch.getTime)
  }

  def time = stopWatch.getTime

  def executeAndLogWithMetricUpdate[T](callable: => T): T = {
    val result = executeAndLog(callable)
    // Runs only after a normal return, so failures never reach the metric.
    metric.recordTimeSpent(time)
    result
  }

  def executeAndLog[T](callable: => T): T = {
    try {
      executeAndTime(callable)
    } catch {
      case e: Exception =>
        handleCallableException(e)
        throw e
    }
  }

  private def executeAndTime[T](callable: => T) = {
    start
    val value = callable
    stop
    value
  }

  private def handleCallableException(e: Exception) {
    // The exception bypassed stop, so stopping here fixes getTime at the moment of failure.
    stopWatch.stop()
    log warn (activity + " caused exception after " + stopWatch.getTime + " ms", e)
  }
}
