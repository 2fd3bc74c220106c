/*
 * One shared Solr query timing metric, reported in management status as solrQueries.
 */
package com.gu.openplatform.api.management

import com.gu.management.timing.TimingMetric

/**
 * Server wide timing metrics
 */
object TimingMetrics {
  val solrQueryTimingMetric = new TimingMetric
  solrQueryTimingMetric.setManagementStatusElementName("solrQueries")
}
