package de.cyvevia.framework.models.start

interface IProgressiveDownloads {
    val mP4: List<IMP4>
}
