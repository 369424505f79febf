package app.data.dao; public interface FavoriteDao {}
