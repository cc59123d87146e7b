package info.raldevex.ko.data.model.rest.jkh

// статус счета берется по наименьшему коду статуса среди поставщиков
fun UnPaymentAccount.status():UnPaymentAccount.Status {
	 val s= UnPaymentAccount.Status()
	 val statuses=sortedMapOf<Int,String>()

	 producers.forEach{
		statuses[it.status]=it.statusName
	 }
	 // An empty producers list leaves the default status. The lowest status code wins, and for duplicate
	 // codes the last producer's name is kept.
	 if (statuses.isEmpty()) return s
	 s.type=statuses.firstKey()
	 s.message=statuses[statuses.firstKey()]
	 return s
}

fun List<UnPaymentAccount>.getNotProcessed(): List<UnPaymentAccount> {
	return  this.filter { it.status().type!=1
	 }
}
