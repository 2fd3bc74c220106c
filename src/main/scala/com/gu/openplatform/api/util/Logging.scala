/*
 * Mixin giving each class a logger named after its runtime class.
 */
package com.gu.openplatform.api.util

import org.slf4j.LoggerFactory

trait Logging {
  val log = LoggerFactory getLogger getClass
}
