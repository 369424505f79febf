package app.data.dao; public interface HistoryDao {}
