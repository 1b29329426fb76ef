package com.obdenor.agent.jobs.tasks.where_car

/**
 * where_car takes no arguments; the server may send an empty object.
 */
class WhereCarArgs
