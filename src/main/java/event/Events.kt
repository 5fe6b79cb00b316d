package event

import eventbus.Event

/** The user's money or challenge changed. */
class WalletChangedEvent : Event()

class BalanceChangedEvent : Event()

/** Type 1: a new challenge came from the server; type 2: views rebind from the cache. */
class RefreshEvent(val type: Int) : Event()
